package com.wc.bot.lib_base.ext

import android.app.ProgressDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * One dialog for all screens, so a show after a show replaces the first instead of stacking.
 */
private var loadingDialog: ProgressDialog? = null

/**
 * 显示等待框
 */
@Suppress("DEPRECATION")
fun AppCompatActivity.showLoadingExt(message: String = "请求网络中...", cancelable: Boolean = true) {
    // Any open dialog is dismissed first, so only one is ever tracked.
    dismissLoadingExt()
    // A finishing activity gets no new dialog; the old one is still dismissed.
    if (!isFinishing) {
        loadingDialog = ProgressDialog(this).apply {
            setMessage(message)
            setCancelable(cancelable)
            setCanceledOnTouchOutside(false)
            show()
        }
    }
}

/**
 * 隐藏等待框
 */
fun AppCompatActivity.dismissLoadingExt() {
    dismissLoading()
}

fun Fragment.dismissLoadingExt() {
    dismissLoading()
}

/**
 * The receivers above are unused: any screen dismisses the dialog, whichever one showed it.
 */
private fun dismissLoading() {
    loadingDialog?.dismiss()
    loadingDialog = null
}

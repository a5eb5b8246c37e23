/*
 * Shows and hides a single shared loading popup for activities and fragments. Each show call first
 * dismisses and clears any current popup. It then hides the keyboard and builds a new XPopup that
 * ignores outside touches and back presses, unless the activity is finishing.
 */
package com.mb.bot.app.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.lxj.xpopup.XPopup
import com.mb.bot.app.widget.CenterCustomLoadingDialog
import com.wc.bot.lib_base.ext.hideOffKeyboard
import kotlinx.coroutines.CoroutineScope

/**
 * A single file-level reference shared by every caller; the popup it holds is tied to the context
 * that built it.
 */
private var loadingCustomDialog: CenterCustomLoadingDialog? = null

/**
 * 显示等待框
 */
fun AppCompatActivity.showWebLoadingExt(coroutineScope: CoroutineScope? = null, dismissCancelable:Boolean = true) {
    //因为可能会出现连续请求的情况（避免出现loading栈），所以在展示前结束前面的Loading
    dismissWebLoadingExt()
    if (!this.isFinishing) {
        // Always true here, because the dismiss call just above cleared the reference.
        if (loadingCustomDialog == null) {
            hideOffKeyboard(this)
            loadingCustomDialog =  XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).
            asCustom(CenterCustomLoadingDialog(this)) as CenterCustomLoadingDialog
        }
        loadingCustomDialog?.show()
    }
}

/**
 * 显示等待框
 */
fun Fragment.showWebLoadingExt(coroutineScope: CoroutineScope? = null) {
    dismissWebLoadingExt()
    activity?.run {
        if (!this.isFinishing) {
            if (loadingCustomDialog == null) {
                hideOffKeyboard(this)
                loadingCustomDialog = XPopup.Builder(requireContext()).dismissOnTouchOutside(false).dismissOnBackPressed(false).
                asCustom(CenterCustomLoadingDialog(requireContext())) as CenterCustomLoadingDialog
            }
            loadingCustomDialog?.show()
        }
    }
}
/**
 * 隐藏等待框
 */
fun AppCompatActivity.dismissWebLoadingExt() {
    loadingCustomDialog?.dismiss()
    // Clearing the reference makes the next show rebuild the popup against the current context.
    loadingCustomDialog = null
}

/**
 * 隐藏等待框
 */
fun Fragment.dismissWebLoadingExt() {
    loadingCustomDialog?.dismiss()
    loadingCustomDialog =null
}

@file:Suppress("DEPRECATION")

package com.mb.bot.app.update

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context

/**
 * Horizontal progress dialog for the APK download; progress is a percentage (0-100). Only one
 * dialog exists at a time.
 */
object HProgressDialogUtils {
    private var sHorizontalProgressDialog: ProgressDialog? = null

    fun showHorizontalProgressDialog(context: Context, title: String, isShowSize: Boolean) {
        // Any dialog still open is closed first, so only one exists. If the activity is finishing,
        // no dialog is left afterwards.
        cancel()
        if (context is Activity && context.isFinishing) {
            return
        }
        sHorizontalProgressDialog = ProgressDialog(context).apply {
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            isIndeterminate = false
            max = 100
            // Back and outside touches cannot dismiss it; only cancel() closes it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // Without isShowSize only the percentage is shown, not the "x/100" count.
            if (!isShowSize) {
                setProgressNumberFormat(null)
            }
            setTitle(title)
            show()
        }
    }

    /**
     * Does nothing when no dialog exists.
     */
    fun setProgress(progress: Int) {
        sHorizontalProgressDialog?.progress = progress
    }

    fun cancel() {
        sHorizontalProgressDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        sHorizontalProgressDialog = null
    }
}

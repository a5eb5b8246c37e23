package com.wc.bot.lib_base.loadsir.callback

import android.content.Context
import android.view.View

/**
 * One state page (loading, error, empty...) that a LoadService can show in place of its target.
 * Instances only describe the page; each LoadService inflates its own view from onCreateView().
 */
abstract class Callback {

    /**
     * The layout resource of this state page.
     */
    abstract fun onCreateView(): Int

    /**
     * Called when the page is clicked; returning true keeps the click here instead of reloading.
     */
    open fun onReloadEvent(context: Context?, view: View?): Boolean = false

    /**
     * A fun interface, so Kotlin callers can pass a lambda such as { onLoadRetry() }.
     */
    fun interface OnReloadListener {
        fun onReload(v: View)
    }
}

package com.wc.bot.lib_base.loadsir.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.wc.bot.lib_base.R
import com.wc.bot.lib_base.loadsir.callback.Callback
import com.wc.bot.lib_base.loadsir.callback.SuccessCallback

/**
 * Wraps one target view in loadLayout, which shows either the target or one state page. The
 * target takes loadLayout's place in its parent; a target without a parent (a fragment's root)
 * is returned to the caller as loadLayout.
 */
class LoadService internal constructor(
    private val target: View,
    private val loadingCallback: Callback?,
    private val errorCallback: Callback?,
    private val emptyCallback: Callback?,
    private val onReloadListener: Callback.OnReloadListener?
) {
    /**
     * The wrapper that is returned or swapped in; all pages live inside it.
     */
    val loadLayout = FrameLayout(target.context)

    /**
     * One view per callback class, inflated on first show and reused after.
     */
    private val stateViews = HashMap<Class<out Callback>, View>()

    init {
        // Copied before the swap, so the wrapper sizes in the parent as the target did.
        target.layoutParams?.let { loadLayout.layoutParams = it }
        (target.parent as? ViewGroup)?.let { parent ->
            val index = parent.indexOfChild(target)
            // The same index keeps the wrapper in the target's place among its siblings.
            parent.removeViewAt(index)
            parent.addView(loadLayout, index)
        }
        // The target, now without a parent, becomes the wrapper's only child.
        show(target)
    }

    fun showSuccess() = show(target)

    fun showLoading() {
        showState(loadingCallback)
    }

    fun showEmpty() {
        showState(emptyCallback)
    }

    /**
     * Shows the error page with errMessage in its message text.
     */
    fun showError(errMessage: String) {
        // Without an error callback nothing changes; a page with no base_state_error_msg view
        // shows without the message.
        showState(errorCallback)?.findViewById<TextView>(R.id.base_state_error_msg)?.text = errMessage
    }

    /**
     * Shows the page of one of the registered callbacks by its class (SuccessCallback: the target).
     */
    fun showCallback(callback: Class<out Callback>) {
        // Matches the exact class, so a subclass does not match; an unknown class leaves the page
        // as it is.
        if (callback == SuccessCallback::class.java) showSuccess()
        else showState(listOfNotNull(loadingCallback, errorCallback, emptyCallback).firstOrNull { it.javaClass == callback })
    }

    private fun showState(callback: Callback?): View? {
        // With no page of that kind registered, the current page stays.
        callback ?: return null
        val view = stateViews.getOrPut(callback.javaClass) {
            LayoutInflater.from(target.context).inflate(callback.onCreateView(), loadLayout, false).apply {
                setOnClickListener {
                    // onReloadEvent returning true keeps the click; otherwise the reload listener
                    // runs.
                    if (!callback.onReloadEvent(context, this)) onReloadListener?.onReload(it)
                }
            }
        }
        show(view)
        return view
    }

    private fun show(view: View) {
        // Showing the page already shown is a no-op, so its view is not removed and re-added.
        if (loadLayout.childCount == 1 && loadLayout.getChildAt(0) === view) return
        loadLayout.removeAllViews()
        // Every page fills the wrapper.
        loadLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}

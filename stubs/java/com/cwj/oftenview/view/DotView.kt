// Stand-in for CwjDotView (com.cwj.oftenview.view.DotView): a small red unread dot drawn in the top-right
// corner of a target view (through the target's overlay, so the target's layout is untouched).
// With autoHide the dot also leaves the target when the target is detached from its window.
package com.cwj.oftenview.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

class DotView(context: Context, private val autoHide: Boolean = false) {
    private val size = (8 * context.resources.displayMetrics.density).toInt()
    private val dot = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(Color.parseColor("#F13546"))
    }
    private var target: View? = null
    private val follow = View.OnLayoutChangeListener { v, _, _, _, _, _, _, _, _ -> place(v) }
    private val detach = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        override fun onViewDetachedFromWindow(v: View) = remove(v)
    }

    fun setTargetView(view: View) {
        target?.let { remove(it) }
        target = view
        place(view)
        view.overlay.add(dot)
        view.addOnLayoutChangeListener(follow)
        if (autoHide) view.addOnAttachStateChangeListener(detach)
    }

    fun remove(view: View) {
        view.overlay.remove(dot)
        view.removeOnLayoutChangeListener(follow)
        view.removeOnAttachStateChangeListener(detach)
        if (target == view) target = null
    }

    private fun place(view: View) {
        dot.setBounds(view.width - size, 0, view.width, size)
    }
}

package com.wc.bot.lib_base.ext

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.Glide

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Unlike gone, the view keeps its space in the layout.
 */
fun View.inVisible() {
    visibility = View.INVISIBLE
}

val View.isGone: Boolean
    get() = visibility == View.GONE

fun visible(vararg views: View) {
    views.forEach { it.visible() }
}

fun gone(vararg views: View) {
    views.forEach { it.gone() }
}

fun hideOffKeyboard(activity: Activity) {
    // Hides the keyboard opened for the activity's focused view.
    KeyboardUtils.hideSoftInput(activity)
}

/**
 * Loads url (a link, a resource id or anything Glide takes) with Glide; 0 means no placeholder
 * or error image.
 */
fun ImageView.load(url: Any?, placeholder: Int = 0, error: Int = 0) {
    // Glide.with(this) ties the load to the lifecycle of the view's host.
    Glide.with(this).load(url).placeholder(placeholder).error(error).into(this)
}

/*
 * Wraps an inflated toolbar_layout_custom in a FrameLayout and exposes setters for its back icon,
 * right icon, centered title and background. Only the two constructors that take attrs inflate the
 * layout. After the context-only constructor the lateinit views stay unset, so every setter and
 * getBaseToolBar throw.
 */
package com.mb.bot.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.mb.bot.app.R
import com.wc.bot.lib_base.ext.visible

class CustomToolBar : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs)
    }

    private lateinit var toolBar: Toolbar

    /**
     * 后退
     */
    lateinit var imageViewBack: ImageView
        private set

    lateinit var imageViewRight: ImageView
        private set
    private lateinit var toolBarTitle: AppCompatTextView

    private fun init(context: Context, attrs: AttributeSet) {
        val view = LayoutInflater.from(context).inflate(R.layout.toolbar_layout_custom, this)
        toolBar = view.findViewById(R.id.toolBar)
        imageViewBack = view.findViewById(R.id.imageViewBack)
        imageViewRight = view.findViewById(R.id.imageViewRight)
        // Clears the Toolbar's built-in title so that only the centered toolbarTitle text shows.
        toolBar.title = ""
        toolBarTitle = view.findViewById(R.id.toolbarTitle)
    }

    /**
     * Title
     */
    fun setCenterTitle(titleStr: String) {
        // A title over 10 characters keeps its first 10 plus "...", so a 12-character title shows
        // as 13 characters. A title of exactly 10 characters is shown whole.
        val length = titleStr.length
        if(length>10){
            val substring = titleStr.substring(0, 10)
            toolBarTitle.text = "$substring..."
        }else{
            toolBarTitle.text = titleStr
        }
    }

    fun setImageViewBack(icon: Int) {
        imageViewBack.setImageResource(icon)
    }

    fun setImageViewRight(icon: Int) {
        imageViewRight.setImageResource(icon)
        // Setting an icon also makes the right view visible, while setImageViewBack leaves
        // visibility unchanged.
        imageViewRight.visible()
    }

    /**
     * Unlike the String overload, a title set from a resource is not shortened.
     */
    fun setCenterTitle(titleResId: Int) {
        toolBarTitle.text = context.getString(titleResId)
    }

    fun setCenterTitleColor(color: Int) {
        toolBarTitle.setTextColor(color)
    }

    fun setToolbarBackGround(color: Int) {
        toolBar.setBackgroundColor(color)
    }

    fun getBaseToolBar(): Toolbar {
        return toolBar
    }
}

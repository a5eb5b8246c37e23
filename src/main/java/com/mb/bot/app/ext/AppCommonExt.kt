/*
 * Extension helpers that set a CustomToolBar's title, back icon and right icon, and route their
 * clicks to caller lambdas. Each lambda receives the toolbar itself.
 */
package com.mb.bot.app.ext

import com.mb.bot.app.R
import com.mb.bot.app.widget.CustomToolBar

fun CustomToolBar.initBack(
    titleStr: String = "标题",
    backImg: Int =R.mipmap.ic_back_black,
    onBack: (CustomToolBar) -> Unit
): CustomToolBar {
    setCenterTitle(titleStr)
    setImageViewBack(backImg)
    imageViewBack.setOnClickListener {
        onBack.invoke(this)
    }
    // The toolbar is returned so setup calls can be chained.
    return this
}
fun CustomToolBar.initRightImg(rightImg: Int, onClick: (CustomToolBar) -> Unit): Unit {
    setImageViewRight(rightImg)
    imageViewRight.setOnClickListener {
        onClick.invoke(this)
    }
}

package com.mb.bot.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mb.bot.app.APP

/**
 * RecyclerView的最大高度
 *
 */
class CustomRecyclerView : RecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    )

    var maxHeight = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //得到父容器的属性
        val vp = parent as ViewGroup
        val parentMeasuredHeight = vp.height //得到父容器高度
        // When the parent has not been laid out yet, the height stored in APP.recyclerHeight is
        // used instead.
        if (parentMeasuredHeight == 0 && APP.recyclerHeight>0){
            maxHeight = APP.recyclerHeight
        }
        // maxHeight only ever grows, so the view never shrinks below the largest parent height
        // seen.
        if(parentMeasuredHeight > maxHeight){
            maxHeight = parentMeasuredHeight
        }

        // The height spec is ignored; height is fixed to maxHeight, which stays 0 until a parent
        // height or APP.recyclerHeight is known.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), maxHeight)

        //必须把最大高度拦下来 不然recyclerView会被拉的无限长当前屏幕只显示parentMeasuredHeight
    }
}

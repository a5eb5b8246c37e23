/*
 * Shows each string as an image in a feedback cell through the load extension, passing the
 * add-image icon as its second argument.
 */
package com.mb.bot.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.bot.app.R
import com.wc.bot.lib_base.ext.load

class ReportAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.mine_item_feedback) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val imageView = holder.getView<ImageView>(R.id.ivImage)
        imageView.load(
            item,
            R.mipmap.ic_button_addimage
        )
    }
}

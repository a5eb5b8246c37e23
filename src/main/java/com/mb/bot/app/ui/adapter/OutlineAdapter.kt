/*
 * Shows each outline entry as a numbered line of text.
 */
package com.mb.bot.app.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.bot.app.R
import com.mb.bot.app.data.response.OutlineBean

/**
 * 大纲
 */
class OutlineAdapter :
    BaseQuickAdapter<OutlineBean, BaseViewHolder>(R.layout.item_procedure_outline) {
    override fun convert(holder: BaseViewHolder, item: OutlineBean) {
        val tvOutline = holder.getView<TextView>(R.id.tvOutline)
        val tvPosition = holder.getView<TextView>(R.id.tvPosition)
        // The number comes from the item's own zero-based position field, not the adapter row
        // index, so position 0 shows as "1. ".
        val position = (item.position + 1).toString() + ". "
        tvPosition.text = position
        tvOutline.text = item.text
    }
}

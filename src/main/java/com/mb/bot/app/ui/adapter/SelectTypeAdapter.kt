/*
 * Shows filter options whose label and accompanying view both take the item's selected flag as
 * their selected state, leaving the selected look to the views' own styling.
 */
package com.mb.bot.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.bot.app.R
import com.mb.bot.app.data.response.FiltrateBean
import com.ruffian.library.widget.RTextView
import com.ruffian.library.widget.RView

/**
 * 过滤条件
 */
class SelectTypeAdapter : BaseQuickAdapter<FiltrateBean, BaseViewHolder>(R.layout.item_select_type) {
    override fun convert(holder: BaseViewHolder, item: FiltrateBean) {
        holder.setText(R.id.text,item.name)
        // Both views are set on every bind, so a recycled row drops the previous item's selection.
        holder.getView<RTextView>(R.id.text).isSelected = item.selected
        holder.getView<RView>(R.id.view).isSelected = item.selected
    }
}

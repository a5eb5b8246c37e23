/*
 * Shows filter options in item_select_type_two and mirrors the selected flag onto the text label
 * only, with no separate indicator view.
 */
package com.mb.bot.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.bot.app.R
import com.mb.bot.app.data.response.FiltrateBean
import com.ruffian.library.widget.RTextView

/**
 * 过滤条件2
 */
class SelectTypeTwoAdapter : BaseQuickAdapter<FiltrateBean, BaseViewHolder>(R.layout.item_select_type_two) {
    override fun convert(holder: BaseViewHolder, item: FiltrateBean) {
        holder.setText(R.id.text,item.name)
        // Setting this on every bind keeps a recycled row from showing an earlier item's state.
        holder.getView<RTextView>(R.id.text).isSelected = item.selected
    }
}

/*
 * Renders each filter option as a label whose text and background colors follow the item's
 * selected flag.
 */
package com.mb.bot.app.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.bot.app.R
import com.mb.bot.app.data.response.FiltrateBean
import com.ruffian.library.widget.RTextView

class ProcedureTypeAdapter :
    BaseQuickAdapter<FiltrateBean, BaseViewHolder>(R.layout.item_procedure_type) {
    override fun convert(holder: BaseViewHolder, item: FiltrateBean) {
        val tvTitle = holder.getView<RTextView>(R.id.tvTitle)
        tvTitle.text = item.name
        // Both branches set text and background through the helper's normal-state colors, so a
        // recycled view always matches the current item. Selected items draw white text on blue,
        // and unselected ones draw grey text on light grey.
        if (item.selected) {//点击了
            tvTitle.helper.setTextColorNormal(Color.parseColor("#FFFFFF"))
            tvTitle.helper.setBackgroundColorNormal(Color.parseColor("#0077FF"))
        } else {
            tvTitle.helper.setTextColorNormal(Color.parseColor("#666D7F"))
            tvTitle.helper.setBackgroundColorNormal(Color.parseColor("#F5F6FA"))
        }
    }
}

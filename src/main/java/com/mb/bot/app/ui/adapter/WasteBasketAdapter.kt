/*
 * Lists documents in the wastebasket with their name, word-count text and update date, plus a
 * check icon that follows each document's selected flag.
 */
package com.mb.bot.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.bot.app.R
import com.mb.bot.app.data.response.DocBean

class WasteBasketAdapter : BaseQuickAdapter<DocBean, BaseViewHolder>(R.layout.item_wastebasket) {
    override fun convert(holder: BaseViewHolder, item: DocBean) {
        val ivSelected = holder.getView<ImageView>(R.id.ivSelected)
        holder.setText(R.id.textName, item.name)
        holder.setText(R.id.textType, item.getWordNumText())
        holder.setText(R.id.textTime, item.updateTimeYmd)
        // The icon is swapped on every bind, so the check state follows the item rather than the
        // recycled view; a change to selected shows only after a rebind.
        if (item.selected) {
            ivSelected.setImageResource(R.mipmap.ic_wastebasket_selected)
        } else {
            ivSelected.setImageResource(R.mipmap.ic_wastebasket_unselected)
        }
    }
}

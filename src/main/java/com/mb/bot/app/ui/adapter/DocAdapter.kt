/*
 * Fills item_file rows with a DocBean's name, the text from getWordNumText and its update date,
 * and leaves the image views as the layout sets them.
 */
package com.mb.bot.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.bot.app.R
import com.mb.bot.app.data.response.DocBean

class DocAdapter : BaseQuickAdapter<DocBean, BaseViewHolder>(R.layout.item_file) {
    override fun convert(holder: BaseViewHolder, item: DocBean) {
        holder.setText(R.id.textName, item.name)
            .setText(R.id.textType, item.getWordNumText())
            .setText(R.id.textTime, item.updateTimeYmd)
    }
}

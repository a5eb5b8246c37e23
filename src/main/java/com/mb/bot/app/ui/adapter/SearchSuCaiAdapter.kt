/*
 * Lists material search results in the same item_search layout as the essay search. Each title
 * joins the first and last tag with a long dash, and the type label is hidden.
 */
package com.mb.bot.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.bot.app.R
import com.mb.bot.app.data.response.MaterialBean

/**
 * 搜索素材
 */
class SearchSuCaiAdapter : BaseQuickAdapter<MaterialBean, BaseViewHolder>(R.layout.item_search) {
    override fun convert(holder: BaseViewHolder, item: MaterialBean) {
        holder.setText(R.id.textTitle, item.firstTagName + "——" + item.lastTagName)
            .setText(R.id.textContent, item.content.replace("[\n\\s]+".toRegex(), ""))
            .setGone(R.id.textType, true)
        holder.setImageResource(R.id.constraintPic, R.mipmap.ic_type_material)
    }
}

/*
 * Lists model essay search results and highlights the current keyword in each title through
 * CommonUtil.stringToHighLight.
 */
package com.mb.bot.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.bot.app.R
import com.mb.bot.app.data.response.ModelEssayBean
import com.mb.bot.app.utils.CommonUtil

/**
 * 搜索范文
 */
class SearchFanWenAdapter :
    BaseQuickAdapter<ModelEssayBean, BaseViewHolder>(R.layout.item_search) {
    /**
     * setKey only assigns this value and does not rebind, so rows already on screen keep their old
     * highlight until the adapter is notified.
     */
    var keyword: String = ""
    override fun convert(holder: BaseViewHolder, item: ModelEssayBean) {

        holder.setText(R.id.textTitle, CommonUtil.stringToHighLight(item.title,keyword))
            .setText(R.id.textType, item.firstTagName)
            .setText(R.id.textContent, item.content.replace("[\n\\s]+".toRegex(), ""))
        holder.setImageResource(R.id.constraintPic, R.mipmap.ic_type_model_essay)

    }

    fun setKey(key: String) {
        keyword = key
    }
}

/*
 * Shows one row per flagged entry, placing the item's words after a fixed notice that the input
 * contains sensitive information.
 */
package com.mb.bot.app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.bot.app.R
import com.mb.bot.app.data.response.AdviceInfo

class SensitiveInfoAdapter :
    BaseQuickAdapter<AdviceInfo, BaseViewHolder>(R.layout.item_sensitive_info_ai_title) {
    override fun convert(holder: BaseViewHolder, item: AdviceInfo) {
        holder.setText(R.id.text, "您输入的内容存在敏感信息：${item.words}")
    }
}

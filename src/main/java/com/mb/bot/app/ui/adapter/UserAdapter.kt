/*
 * Shows quota usage records with the amount consumed, the remaining balance, a shortened update
 * time and a feature name chosen from the numeric quota type.
 */
package com.mb.bot.app.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.bot.app.R
import com.mb.bot.app.data.response.UserDetailBean

class UserAdapter : BaseQuickAdapter<UserDetailBean, BaseViewHolder>(R.layout.item_use) {
    override fun convert(holder: BaseViewHolder, item: UserDetailBean) {
        val tvName = holder.getView<TextView>(R.id.tvName)
        holder.setText(R.id.tvConsume, item.amount.toString())
        holder.setText(R.id.tvSurplus, item.balance.toString())
        // For text shaped like yyyy-MM-dd HH:mm:ss, the first 16 characters keep the date through
        // the minutes and drop the seconds.
        holder.setText(R.id.tvTime, item.updateTime.subSequence(0, 16).toString())

        // Codes 1 to 13 each set a label. Any other code sets nothing, so a recycled row keeps the
        // name of the item it showed before.
        when (item.quotaType) {
            //1. AI写作 2. AI续写 3. AI灵感 4. AI润色 5. AI朗读 6. AI翻译 7. 公文模板 8. 通用公文模板 9. 写作素材 10. 星标范文 11. 专题学习 12. 公文范文  13. AI校对
            1 -> tvName.text = "AI写作"

            2 -> tvName.text = "AI续写"

            3 -> tvName.text = "AI灵感"

            4 -> tvName.text = "AI润色"

            5 -> tvName.text = "AI朗读"

            6 -> tvName.text = "AI翻译"

            7 -> tvName.text = "公文模板"

            8 -> tvName.text = "通用公文模板"

            9 -> tvName.text = "写作素材"

            10 -> tvName.text = "星标范文"

            11 -> tvName.text = "专题学习"

            12 -> tvName.text = "公文范文"

            13 -> tvName.text = "AI校对"

        }
    }
}

/*
 * Binds an ExpertInfoBean to an expert card: the icon image through the load extension, the name,
 * and a heart picture that follows isFavorites.
 */
package com.mb.bot.app.ui.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.bot.app.R
import com.mb.bot.app.data.response.ExpertInfoBean
import com.wc.bot.lib_base.ext.load

class ExpertInfoAdapter : BaseQuickAdapter<ExpertInfoBean, BaseViewHolder>(R.layout.item_expert_introduce) {
    override fun convert(holder: BaseViewHolder, item: ExpertInfoBean) {
        val ivLove = holder.getView<ImageView>(R.id.ivLove)
        val ivImage = holder.getView<ImageView>(R.id.ivImage)
        // Widens the heart's touch area by 20 on every bind.
        ClickUtils.expandClickArea(ivLove, 20)
        ivImage.load(item.icon)
        holder.setText(R.id.tvTitle,item.name)
        // Value 1 shows ic_expert_love; any other value shows ic_expert_unlove. Both branches set
        // the image, so recycled cards carry nothing over.
        if(item.isFavorites==1){
            ivLove.setImageResource(R.mipmap.ic_expert_love)
        }else{
            ivLove.setImageResource(R.mipmap.ic_expert_unlove)
        }
    }
}

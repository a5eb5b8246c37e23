/*
 * Binds a ProductSkuListAllBean into a super-membership card. It shows the price and a
 * struck-through original price, an optional corner badge loaded by Glide, and a showAmount text
 * that may be split across two views. It also sets selection colours on the card's RLinearLayout.
 * Each view is set in both branches of its check, so recycled rows keep nothing from an earlier
 * item.
 */
package com.mb.bot.app.ui.adapter

import android.graphics.Color
import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.bot.app.R
import com.mb.bot.app.cache.UserInfoCache
import com.mb.bot.app.data.response.ProductSkuListAllBean
import com.ruffian.library.widget.RLinearLayout
import com.ruffian.library.widget.RTextView
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.inVisible
import com.wc.bot.lib_base.ext.visible

/**
 * 超级会员
 */
class MemberSuperAdapter : BaseQuickAdapter<ProductSkuListAllBean, BaseViewHolder>(R.layout.item_member_super) {
    override fun convert(holder: BaseViewHolder, item: ProductSkuListAllBean) {
        val ivCorner = holder.getView<ImageView>(R.id.ivCorner)
        val tvReel = holder.getView<RTextView>(R.id.tvReel)
        val rLayout = holder.getView<RLinearLayout>(R.id.llAll)
        val originPrice = holder.getView<TextView>(R.id.originPrice)
        val price = holder.getView<TextView>(R.id.price)
        val helper = rLayout.getHelper()
        holder.setText(R.id.name, item.name)
        price.text = formatFloat(item.price, 2)
        // ORing the strike-through flag on every bind changes nothing once the bit is already set.
        originPrice.paintFlags = originPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // The original price is shown only when it is strictly higher than the selling price. Both
        // branches set the visibility, because rows are recycled.
        if(item.price<item.originPrice){
            originPrice.text = "¥${formatFloat(item.originPrice, 2)}"
            originPrice.visible()
        }else{
            originPrice.inVisible()
        }

        // A null or empty corner URL hides the badge. Otherwise Glide shows ic_member_recruit
        // while loading and if the load fails.
        if(item.corner.isNullOrEmpty()){
            ivCorner.inVisible()
        }else{
            Glide.with(context)
                .load(item.corner)
                .error(R.mipmap.ic_member_recruit)
                .placeholder(R.mipmap.ic_member_recruit)
                .into(ivCorner)
            ivCorner.visible()
        }

        val showAmount=item.showAmount
        // The literal is the two characters backslash and n, not a newline, because the Kotlin
        // string escapes the backslash.
        if(showAmount.contains("\\n")){
            // For "12\n34" written with a real backslash, showAmount shows "12" and tvReel shows
            // "34". With more separators the middle parts are dropped. split always returns at
            // least one element, so firstOrNull is never null here.
            val split = showAmount.split("\\n")
            tvReel.text = split.last()
            // The cached user must be set, because !! throws otherwise. Only payCount 2 adds the
            // gift icon, and other values clear it so a recycled row loses it.
            if(UserInfoCache.user!!.payCount==2){
                // 二次付费
                tvReel.helper.setIconNormalLeft(context.resources.getDrawable(R.mipmap.ic_member_gift))
            }else{
                tvReel.helper.setIconNormalLeft(null)
            }
            tvReel.visible()
            holder.setText(R.id.showAmount,split.firstOrNull().toString())
        }else{
            holder.setText(R.id.showAmount,item.showAmount)
            tvReel.gone()
        }

        if(item.selected){
            helper.setBackgroundColorNormal(Color.parseColor("#FAF8F0"))
            helper.setBorderColorNormal(Color.parseColor("#FF6839"))
        }else{
            helper.setBackgroundColorNormal(Color.parseColor("#FFFFFF"))
            helper.setBorderColorNormal(Color.parseColor("#ABABAB"))
        }
    }
    private fun formatFloat(value: Float, decimalPlaces: Int): String {
        return if (value % 1 == 0f) {
            String.format("%.0f", value)
        } else {
            String.format("%.${decimalPlaces}f", value)
        }
    }
}

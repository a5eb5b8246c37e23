/*
 * Binds a ProductSkuListAllBean into a bundle package card with its name, formatted price and
 * showAmount. It colours the card's RLinearLayout background and border to mark the selected item.
 */
package com.mb.bot.app.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.bot.app.R
import com.mb.bot.app.data.response.ProductSkuListAllBean
import com.ruffian.library.widget.RLinearLayout

/**
 * 组合加油包 商品适配器
 */
class MemberCheerAdapter : BaseQuickAdapter<ProductSkuListAllBean, BaseViewHolder>(R.layout.item_member_cheer) {
    override fun convert(holder: BaseViewHolder, item: ProductSkuListAllBean) {
        holder.setText(R.id.name, item.name)
        holder.setText(R.id.price, formatFloat(item.price,2))
        holder.setText(R.id.showAmount,item.showAmount)
        // 获取RLinearLayout并设置背景颜色
        val rLayout = holder.getView<RLinearLayout>(R.id.llAll)
        val helper = rLayout.getHelper()
        // Selected cards get #FAF8F0 with a #FF6839 border, and others get white with #ABABAB.
        // Both branches set the colours because rows are recycled.
        if(item.selected){
            helper.setBackgroundColorNormal(Color.parseColor("#FAF8F0"))
            helper.setBorderColorNormal(Color.parseColor("#FF6839"))
        }else{
            helper.setBackgroundColorNormal(Color.parseColor("#FFFFFF"))
            helper.setBorderColorNormal(Color.parseColor("#ABABAB"))
        }
    }
    /**
     * Whole values print with no decimals and all others with decimalPlaces digits. For example,
     * 30.0 gives "30" and 29.9 with 2 gives "29.90".
     */
    fun formatFloat(value: Float, decimalPlaces: Int): String {
        return if (value % 1 == 0f) {
            String.format("%.0f", value)
        } else {
            String.format("%.${decimalPlaces}f", value)
        }
    }
}

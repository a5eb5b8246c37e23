/*
 * Binds each order record into an item_order row. An exact name match picks one of two icon pairs,
 * and the status text turns red only when it equals the completed label. Order number, package,
 * amount, pay time and expiry date are joined into one multi-line info text, with formatFloat
 * shaping the amount.
 */
package com.mb.bot.app.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.bot.app.R
import com.mb.bot.app.data.response.OrderListBean

class OrderListAdapter : BaseQuickAdapter<OrderListBean, BaseViewHolder>(R.layout.item_order) {
    override fun convert(holder: BaseViewHolder, item: OrderListBean) {
        val ivHead = holder.getView<ImageView>(R.id.ivHead)
        val ivLeft = holder.getView<ImageView>(R.id.ivLeft)
        val tvPayState = holder.getView<TextView>(R.id.tvPayState)
        val tvInfo = holder.getView<TextView>(R.id.tvInfo)

        // Only an exact match on this name picks the first icon pair; every other name falls to
        // the second pair.
        if (item.name == "校对加油包套餐") {
            ivHead.setImageResource(R.mipmap.ic_order_cheer_top)
            ivLeft.setImageResource(R.mipmap.ic_order_cheer)
        } else {
            ivHead.setImageResource(R.mipmap.ic_order_super_top)
            ivLeft.setImageResource(R.mipmap.ic_order_super)
        }
        tvPayState.text = item.orderStatusView
        // Both the text and its color are set on every bind, so a recycled row never keeps an
        // earlier item's color.
        tvPayState.setTextColor(Color.parseColor(if (item.orderStatusView == "已完成") "#FF4039" else "#C5CAD4"))


        // expireTime is read as epoch milliseconds and shown as a date only, with no time of day.
        val expireTime = TimeUtils.millis2String(item.expireTime, "yyyy-MM-dd")
        // Keeps the first and last 7 characters with four dots between, so the 20-character
        // "ABCDEFG123456HIJKLMN" becomes "ABCDEFG....HIJKLMN".
        val orderNumber =
            item.orderNumber.substring(0, 7) + "...." + item.orderNumber.takeLast(7)
        val info = "订单编号: ${orderNumber}\n" +
                "会员期限: ${item.skuName}\n" +
                "支付金额: ¥${formatFloat(item.payAmount, 2)}\n" +
                "交易时间: ${if (item.payTime.isNullOrEmpty()) "" else item.payTime}\n" +
                "到期时间: ${expireTime}"
        tvInfo.text = info
    }

    /**
     * Whole values print with no decimals and others with decimalPlaces digits, so 30.0 gives "30"
     * and 29.9 with 2 gives "29.90".
     */
    fun formatFloat(value: Float, decimalPlaces: Int): String {
        return if (value % 1 == 0f) {
            String.format("%.0f", value) // 返回整数部分
        } else {
            String.format("%.${decimalPlaces}f", value) // 返回保留小数部分的值
        }
    }
}

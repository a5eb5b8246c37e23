/*
 * Binds a MessageBean to a message row with its time, type label and title. For msgType 5 it adds
 * a redeem button and code text whose look depends on conversionCodeStatus. Tapping the code
 * copies it and shows a toast.
 */
package com.mb.bot.app.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.bot.app.R
import com.mb.bot.app.data.response.MessageBean
import com.ruffian.library.widget.RTextView
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible

class MessageAdapter : BaseQuickAdapter<MessageBean, BaseViewHolder>(R.layout.item_message){
    override fun convert(holder: BaseViewHolder, item: MessageBean) {
        val tvMessage = holder.getView<TextView>(R.id.tvMessage)
        val tvCode = holder.getView<TextView>(R.id.tvCode)
        val tvGet = holder.getView<RTextView>(R.id.tvGet)
        // Widens the delete icon's touch area by 50 on each bind.
        ClickUtils.expandClickArea(holder.getView<ImageView>(R.id.ivDelete),50)
        holder.setText(R.id.tvTime,item.createTime)
            .setText(R.id.tvTitle,item.msgTypeView)
        tvMessage.setText(item.title)
        // Titles with msgType 5 are #0077FF, and all others are #666D7F.
        if(item.msgType==5){
            tvMessage.setTextColor(Color.parseColor("#0077FF"))
        }else{
            tvMessage.setTextColor(Color.parseColor("#666D7F"))
        }
        // There are three cases. Type 5 with any status but 1 shows "去领取" and hides the code. Type
        // 5 with status 1 shows "已领取" and the code. Any other type hides both.
        if(item.conversionCodeStatus!=1&&item.msgType==5){
            // 未领取【去领取】
            tvGet.visible()
            tvGet.setTextColor(Color.parseColor("#FFFFFF"))
            tvGet.getHelper().setBackgroundColorNormal(Color.parseColor("#30B8FF"))
            tvGet.setText("去领取")
            // A recycled row may still show an earlier message's code.
            tvCode.gone()
        }else if(item.conversionCodeStatus==1&&item.msgType==5){
            // 已领取【已领取】
            tvGet.visible()
            tvGet.setTextColor(Color.parseColor("#4d4d4d"))
            tvGet.getHelper().setBackgroundColorNormal(Color.parseColor("#dfecfc"))
            tvGet.setText("已领取")
            tvCode.visible()
            tvCode.setText("兑换码: ${item.conversionCode}")
        }else{
            tvGet.gone()
            tvCode.gone()
        }

        // The listener is replaced on each bind and captures this item, so a recycled row copies
        // the code of the message it now shows.
        tvCode.setOnClickListener {
            ClipboardUtils.copyText(item.conversionCode)
            "已复制到剪切板".toast()
        }
    }
}

/*
 * Shows a model essay's first tag, its title cut to 12 characters, and its content with all
 * whitespace removed.
 */
package com.mb.bot.app.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.bot.app.R
import com.mb.bot.app.data.response.ModelEssayBean

class ModelEssayAdapter : BaseQuickAdapter<ModelEssayBean, BaseViewHolder>(R.layout.item_model_essay) {
    override fun convert(holder: BaseViewHolder, item: ModelEssayBean) {
        val textTitle = holder.getView<TextView>(R.id.tvTitle)
        holder.setText(R.id.tvType,item.firstTagName)
        // A 15-character title shows its first 12 characters plus "...", while a 12-character
        // title is shown whole.
        if(item.title.length>12){
            textTitle.text = "${item.title.subSequence(0,12)}..."
        }else{
            textTitle.text = item.title
        }
        // For example, "a b\nc" becomes "abc".
        holder.setText(R.id.tvMessage, item.content.replace(Regex("[\\n\\s]+"), ""))
    }
}

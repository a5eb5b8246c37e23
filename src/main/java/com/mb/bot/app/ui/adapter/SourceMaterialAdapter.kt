/*
 * Renders material entries with a title cut to twelve characters and the content parsed as HTML
 * after its whitespace is stripped.
 */
package com.mb.bot.app.ui.adapter

import android.text.Html
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.bot.app.R
import com.mb.bot.app.data.response.MaterialBean

class SourceMaterialAdapter :
    BaseQuickAdapter<MaterialBean, BaseViewHolder>(R.layout.item_source_material) {

    override fun convert(holder: BaseViewHolder, item: MaterialBean) {
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        val str = item.firstTagName + "—" + item.lastTagName
        // Titles longer than 12 characters keep the first 12 plus "...", so a 15-character tag
        // pair shows 12 characters and then the ellipsis; shorter titles show as they are.
        if (str.length > 12) {
            tvTitle.text = str.subSequence(0, 12).toString() + "..."
        } else {
            tvTitle.text = str
        }
        // Raw newlines and spaces are stripped before parsing, so line breaks in the shown text
        // come only from HTML tags such as p or br.
        holder.setText(
            R.id.tvMessage,
            Html.fromHtml(item.content.replace("[\n\\s]+".toRegex(), ""), Html.FROM_HTML_MODE_COMPACT)
        )
    }
}

/*
 * Shows dictionary entries by name with an icon whose visibility and image depend on the isKeyword
 * and selected flags.
 */
package com.mb.bot.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.bot.app.R
import com.mb.bot.app.data.response.DictBatchChildBean
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.visible

class keywordAdapter:BaseQuickAdapter<DictBatchChildBean,BaseViewHolder>(R.layout.item_examples) {

    override fun convert(holder: BaseViewHolder, item: DictBatchChildBean) {
        val  img = holder.getView<ImageView>(R.id.ivSelect)
// 设置当前 item 的文本内容
        holder.setText(R.id.tvTitle,item.dictName)
// 根据 isKeyword 的值控制显示和隐藏

            if (item.isKeyword){
                // Keyword entries always show the icon, switching between the selected and
                // unselected images.
                img.visible()
                if (item.selected){
                    img.setImageResource(R.mipmap.ic_examples_selected)
                }else{
                    img.setImageResource(R.mipmap.ic_examples_unselected)
                }
            }else{
                // Non-keyword entries show the icon only when selected. No image is set here, so
                // the icon shows whatever image the view already holds from the layout or an
                // earlier bind.
                if (item.selected){
                    img.visible()
                    //有图标
                }else{
                    img.gone()
                    //没有图标
                }
            }

    }
}

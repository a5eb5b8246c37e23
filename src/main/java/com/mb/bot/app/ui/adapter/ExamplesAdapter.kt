/*
 * Lists FiltrateBean options by name and shows the ivSelect mark only on rows whose selected flag
 * is true.
 */
package com.mb.bot.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.bot.app.R
import com.mb.bot.app.data.response.FiltrateBean
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.visible

class ExamplesAdapter : BaseQuickAdapter<FiltrateBean, BaseViewHolder>(R.layout.item_examples){
    override fun convert(holder: BaseViewHolder, item: FiltrateBean) {
        val selectedImageView = holder.getView<ImageView>(R.id.ivSelect)
        holder.setText(R.id.tvTitle,item.name)
        // Both branches set the mark's visibility, so a recycled row that was selected before does
        // not keep the mark.
        if(item.selected) {
            selectedImageView.visible()
        }else{
            selectedImageView.gone()
        }
    }
}

/*
 * Binds FiltrateBean entries to a filter list, showing each name and styling the row by its
 * selected flag.
 */
package com.mb.bot.app.ui.adapter

import android.graphics.Color
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.bot.app.R
import com.mb.bot.app.data.response.FiltrateBean
import com.ruffian.library.widget.RView
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.visible

class OneRecyclerAdapter : BaseQuickAdapter<FiltrateBean,BaseViewHolder>(R.layout.item_one_recyclerview){
    override fun convert(holder: BaseViewHolder, item: FiltrateBean) {
        val titleTextView = holder.getView<TextView>(R.id.tvTitle)
        val clAllContainer = holder.getView<ConstraintLayout>(R.id.clAll)
        val selectedIndicatorView = holder.getView<RView>(R.id.vSelected)
        titleTextView.setText(item.name)
        // Selected rows get a white background, #0077FF text and a visible vSelected view.
        // Unselected rows get #F9F9F9, #2E3C57 and no indicator. All three are set in both
        // branches, so a recycled row always takes on the current item's state.
        if(item.selected){
            clAllContainer.setBackgroundColor(Color.parseColor("#FFFFFF"))
            titleTextView.setTextColor(Color.parseColor("#0077FF"))
            selectedIndicatorView.visible()
        }else{
            clAllContainer.setBackgroundColor(Color.parseColor("#F9F9F9"))
            titleTextView.setTextColor(Color.parseColor("#2E3C57"))
            selectedIndicatorView.gone()
        }
    }
}

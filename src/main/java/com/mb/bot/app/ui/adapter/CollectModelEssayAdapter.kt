/*
 * Binds each ModelEssayBean into an item_file row: title, first tag name, favourite date, a fixed
 * model-essay icon, and a trailing icon picked from isCollect and isFavorites.
 */
package com.mb.bot.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.bot.app.R
import com.mb.bot.app.data.response.ModelEssayBean

class CollectModelEssayAdapter(var isCollect: Boolean = true) : BaseQuickAdapter<ModelEssayBean, BaseViewHolder>(R.layout.item_file) {
    override fun convert(holder: BaseViewHolder, item: ModelEssayBean) {
        holder.setText(R.id.textName, item.title)
            .setText(R.id.textType, item.firstTagName)
            .setText(R.id.textTime, item.favoritesTimeYmd)
        holder.getView<ImageView>(R.id.image).setImageResource(R.mipmap.ic_type_model_essay)
        // isCollect is read on each bind, so a change shows only on rows bound after it.
        if (isCollect) {
            // Only isFavorites equal to 1 gets ic_collect_add; 0 or any other value falls to
            // ic_collect_delete.
            if (item.isFavorites == 1) {
                holder.getView<ImageView>(R.id.imageMore).setImageResource(R.mipmap.ic_collect_add)
            } else {
                holder.getView<ImageView>(R.id.imageMore).setImageResource(R.mipmap.ic_collect_delete)
            }
        } else {
            holder.getView<ImageView>(R.id.imageMore).setImageResource(R.mipmap.ic_more_into_grey)
        }
    }

}

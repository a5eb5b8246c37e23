/*
 * Binds each MaterialBean into an item_file row. The row shows the content, the last tag name and
 * the favourite date, a fixed material icon, and a trailing icon chosen from isCollect and the
 * item's isFavorites value.
 */
package com.mb.bot.app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mb.bot.app.R
import com.mb.bot.app.data.response.MaterialBean

/**
 * 收藏素材
 */
class CollectMaterialAdapter(var isCollect: Boolean = true) : BaseQuickAdapter<MaterialBean, BaseViewHolder>(R.layout.item_file) {
    override fun convert(holder: BaseViewHolder, item: MaterialBean) {
        holder.setText(R.id.textName, item.content)
            .setText(R.id.textType, item.lastTagName)
            .setText(R.id.textTime, item.favoritesTimeYmd)
        holder.getView<ImageView>(R.id.image).setImageResource(R.mipmap.ic_type_material)
        // isCollect is read on every bind, so after it changes the list must be rebound before
        // rows update. When it is false, every row gets the grey arrow whatever isFavorites holds.
        if (isCollect) {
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

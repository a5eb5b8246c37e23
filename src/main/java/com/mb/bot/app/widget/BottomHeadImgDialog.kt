/*
 * A bottom sheet offering photograph, album and cancel choices. Photograph and album each run
 * their caller-set callback and then dismiss, while cancel only dismisses. The callbacks default
 * to no-ops, so they must be set before the user taps.
 */
package com.mb.bot.app.widget

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.mb.bot.app.R
import com.mb.bot.app.databinding.DialogHeadimgBinding

class BottomHeadImgDialog(context: Context) : BottomPopupView(context) {

    private lateinit var binding: DialogHeadimgBinding
    private var photographClick: () -> Unit = {}
    fun setPhotographClick(photographClick: () -> Unit) {
        this.photographClick = photographClick
    }
    private var albumClick: () -> Unit = {}
    fun setAlbumClick(albumClick: () -> Unit) {
        this.albumClick = albumClick
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_headimg
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // This binds after super because popupImplView holds the inflated dialog_headimg layout.
        binding = DialogHeadimgBinding.bind(popupImplView)

        binding.textPhotograph.setOnClickListener {
            // The callback runs before dismiss, so it starts while the popup is still showing.
            photographClick()
            dismiss()
        }
        binding.textAlbum.setOnClickListener {
            albumClick()
            dismiss()
        }
        binding.textCancel.setOnClickListener {
            dismiss()
        }

    }
}

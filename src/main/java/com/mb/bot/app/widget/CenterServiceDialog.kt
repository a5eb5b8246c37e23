/*
 * Shows a centered popup with an image loaded from the ivCode string, using ic_mine_qrcode as its
 * placeholder and error image. The save button renders the image view to a Bitmap, passes it to
 * the callback from setSaveClick, shows a toast and dismisses the popup; the close icon only
 * dismisses.
 */
package com.mb.bot.app.widget

import android.content.Context
import android.graphics.Bitmap
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ImageUtils
import com.lxj.xpopup.core.CenterPopupView
import com.mb.bot.app.R
import com.mb.bot.app.databinding.DialogServiceBinding
import com.wc.bot.lib_base.ext.load
import com.wc.bot.lib_base.ext.toast

class CenterServiceDialog(context: Context,private val ivCode:String) : CenterPopupView(context) {

    /**
     * This defaults to a no-op, so without setSaveClick the save button still shows the toast and
     * dismisses, but the bitmap is not used.
     */
    private var saveClick: (Bitmap) -> Unit = {}
    fun setSaveClick(saveClick: (Bitmap) -> Unit) {
        this.saveClick = saveClick
    }

    private lateinit var binding: DialogServiceBinding

    override fun initPopupContent() {
        super.initPopupContent()

        binding = DialogServiceBinding.bind(popupImplView)

        ClickUtils.expandClickArea(binding.ivClose, 50)

        binding.ivCode.load(ivCode,R.mipmap.ic_mine_qrcode,R.mipmap.ic_mine_qrcode)

        binding.tvSave.setOnClickListener {
            val bitmap = ImageUtils.view2Bitmap(binding.ivCode)
            saveClick(bitmap)
            toast("图片已保存到相册")
            this.dismiss()
        }

        binding.ivClose.setOnClickListener { dismiss() }
    }

    override fun getImplLayoutId() = R.layout.dialog_service
}

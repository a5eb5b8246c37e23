/*
 * Shows a centered popup with confirm and cancel buttons; confirm runs the callback given to
 * setConfirmClick and then dismisses, while cancel only dismisses.
 */
package com.mb.bot.app.widget

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.mb.bot.app.R
import com.mb.bot.app.databinding.DialogLogoutBinding

class CenterLogoutDialog(context: Context) : CenterPopupView(context) {

    private lateinit var binding: DialogLogoutBinding
    /**
     * Defaults to a no-op, so confirm still closes the popup when no callback was set.
     */
    private var confirmClick: () -> Unit = {}
    fun setConfirmClick(confirmClick: () -> Unit) {
        this.confirmClick = confirmClick
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_logout


    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogLogoutBinding.bind(popupImplView)
        binding.tvConfirm.setOnClickListener {
            confirmClick()
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }


    }



}

/*
 * Centered confirm/cancel popup showing the given title. Confirm runs the callback set through
 * setConfirmClick and then dismisses the popup, while cancel only dismisses it.
 */
package com.mb.bot.app.widget

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.mb.bot.app.R
import com.mb.bot.app.databinding.DialogQuitBinding

/**
 *    desc   : 退出弹窗
 */
class CenterQuitDialog (context: Context, private val title: String) : CenterPopupView(context) {

    private lateinit var binding: DialogQuitBinding
    override fun getImplLayoutId() = R.layout.dialog_quit

    //确定事件
    private var confirmClick : ()->Unit = {}
    fun setConfirmClick(confirmClick: ()->Unit) {
        this.confirmClick = confirmClick
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogQuitBinding.bind(popupImplView)
        binding.tvTitle.text = title
        binding.tvConfirm.setOnClickListener {
            // The callback runs before dismiss, while the popup is still showing.
            confirmClick.invoke()
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

}

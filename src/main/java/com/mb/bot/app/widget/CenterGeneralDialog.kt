/*
 * Centered confirm/cancel popup showing the title and message passed to its constructor. Confirm
 * runs the callback set through setConfirmClick and then dismisses; cancel only dismisses.
 */
package com.mb.bot.app.widget

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.mb.bot.app.R
import com.mb.bot.app.databinding.DialogGeneralBinding

class CenterGeneralDialog(context: Context, private val title:String,private val message:String ) : CenterPopupView(context) {

    private lateinit var binding: DialogGeneralBinding
    /**
     * Defaults to a no-op, so confirm still closes the dialog when no callback was set.
     */
    private var confirmClick: (() -> Unit) = {
    }
    fun setConfirmClick(confirmClick: (() -> Unit)) {
        this.confirmClick = confirmClick
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_general
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogGeneralBinding.bind(popupImplView)
        binding.apply {
            tvTitle.text = title
            tvMessage.text = message
                tvConfirm.setOnClickListener {
                    // The callback runs before dismiss is requested.
                    confirmClick.invoke()
                    dismiss()
                }
                tvCancel.setOnClickListener { dismiss() }
        }
    }

}

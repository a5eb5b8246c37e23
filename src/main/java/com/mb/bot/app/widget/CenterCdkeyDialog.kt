/*
 * Centered popup that collects a redeem code. Confirm passes the typed text to a caller-supplied
 * callback and closes the popup, but only when the field is non-empty; otherwise it shows an
 * empty-code toast. Cancel closes, and a third control clears the field.
 */
package com.mb.bot.app.widget

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.mb.bot.app.R
import com.mb.bot.app.databinding.DialogCdkeyBinding
import com.wc.bot.lib_base.ext.toast

class CenterCdkeyDialog(context: Context) : CenterPopupView(context) {

    private lateinit var binding: DialogCdkeyBinding
    /**
     * Starts as a no-op until setConfirmClick replaces it. The click listener reads this field at
     * tap time, so setting it any time before the tap works.
     */
    private var confirmClick: ((cdkey: String) -> Unit) = {
    }
    fun setConfirmClick(confirmClick: ((cdkey: String) -> Unit)) {
        this.confirmClick = confirmClick
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_cdkey
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogCdkeyBinding.bind(popupImplView)
        binding.apply {
                tvConfirm.setOnClickListener {
                    if (etName.text.toString().isNotEmpty()) {
                        confirmClick.invoke(etName.text.toString())
                        dismiss()
                    } else {
                        toast("兑换码不能为空")
                    }
                }
                tvCancel.setOnClickListener { dismiss() }
                cbReVisible.setOnClickListener {
                    etName.setText("")
                }


        }
    }

}

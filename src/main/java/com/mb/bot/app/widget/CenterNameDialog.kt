/*
 * Shows a centered popup for entering a nickname. Confirm hands the field's text to the callback
 * from setConfirmClick and dismisses only when the field is non-empty; otherwise it shows a toast
 * and the popup stays open.
 */
package com.mb.bot.app.widget

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.mb.bot.app.R
import com.mb.bot.app.databinding.DialogNicknameBinding
import com.wc.bot.lib_base.ext.toast

class CenterNameDialog(context: Context) : CenterPopupView(context) {

    private lateinit var binding: DialogNicknameBinding
    private var confirmClick:(text:String)->Unit = { _ -> }
    fun setConfirmClick(confirmClick: (text:String)->Unit) {
        this.confirmClick = confirmClick
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_nickname


    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogNicknameBinding.bind(popupImplView)

        binding.tvConfirm.setOnClickListener {
            // Only the empty string is rejected, so a name made only of spaces passes.
            if (binding.etName.text.toString().isNotEmpty()){
                confirmClick.invoke(binding.etName.text.toString())
                dismiss()
            }else{
                toast("昵称不能为空")
            }
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }



        // This view only clears the name field.
        binding.cbReVisible.setOnClickListener {
            binding.etName.setText("")
        }

    }

}

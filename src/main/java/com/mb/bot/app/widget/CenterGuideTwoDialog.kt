/*
 * Shows the same pay-method prompt as the one-step guide, but it can be declined without any
 * callback: the close icon and the cancel text only dismiss. Only a register tap calls payType,
 * passing the code of the selected option, and then closes the dialog. The two option texts set
 * isSelected on each other, so exactly one stays selected.
 */
package com.mb.bot.app.widget

import android.content.Context
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.core.CenterPopupView
import com.mb.bot.app.R
import com.mb.bot.app.data.enum_.PayType
import com.mb.bot.app.databinding.DialogGuideTwoStepBinding

/**
 * 新人会员特惠引导弹窗（可取消）
 */
class CenterGuideTwoDialog(context: Context) : CenterPopupView(context) {
    private var payType: (type: Int) -> Unit = {}
    fun setPayType(payType: (type: Int) -> Unit) {
        this.payType = payType
    }
    private var showExplain: (showBubble: Boolean) -> Unit = {}
    fun setShowExplain(showExplain: (showBubble: Boolean) -> Unit) {
        this.showExplain = showExplain
    }
    private lateinit var binding: DialogGuideTwoStepBinding

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogGuideTwoStepBinding.bind(popupImplView)
        binding.imageClose.setOnClickListener {
            dismiss()
        }
        binding.textExplain.setOnClickListener {
            showExplain(true)
        }
        // This is the default choice, so without a tap on WeChat, register reports PayType.AliPay.
        binding.textAliPay.isSelected = true
        SpanUtils.with(binding.textContent)
            .append("获得30天超级会员新人特惠福利")
            .create()
        binding.textWechat.setOnClickListener {
            binding.textWechat.isSelected = true
            binding.textAliPay.isSelected = false
        }
        binding.textAliPay.setOnClickListener {
            binding.textWechat.isSelected = false
            binding.textAliPay.isSelected = true
        }
        // Declining here sends nothing to payType, unlike the one-step guide, which sends 999 when
        // it closes without register.
        binding.textCancel.setOnClickListener {
            dismiss()
        }
        binding.textRegister.setOnClickListener {
            // Only textWechat is checked, so any state where it is not selected counts as Alipay.
            val type = if (binding.textWechat.isSelected) {
                PayType.WeChat
            } else {
                PayType.AliPay
            }
            payType(type.type)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_guide_two_step
    }
}

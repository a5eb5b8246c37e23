/*
 * Shows a centred pay-method prompt with two mutually exclusive choices and reports the result
 * through the payType callback once for each way it closes. A register tap sends the selected
 * PayType code and clears showNext. Any other dismissal leaves showNext true, so beforeDismiss
 * sends 999 instead. The explain text only calls showExplain and does not close the dialog.
 */
package com.mb.bot.app.widget

import android.content.Context
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.core.CenterPopupView
import com.mb.bot.app.R
import com.mb.bot.app.data.enum_.PayType
import com.mb.bot.app.databinding.DialogGuideOneStepBinding

/**
 * 新人会员特惠引导弹窗
 */
class CenterGuideOneDialog(context: Context) : CenterPopupView(context) {
    private var payType: (type: Int) -> Unit = {}
    fun setPayType(payType: (type: Int) -> Unit) {
        this.payType = payType
    }
    private var showExplain: (showBubble: Boolean) -> Unit = {}
    fun setShowExplain(showExplain: (showBubble: Boolean) -> Unit) {
        this.showExplain = showExplain
    }
    /**
     * Public, so callers can read or change it, and only the register handler changes it here.
     */
    var showNext = true
    private lateinit var binding: DialogGuideOneStepBinding

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogGuideOneStepBinding.bind(popupImplView)
        binding.imageClose.setOnClickListener {
            dismiss()
        }
        binding.textExplain.setOnClickListener {
            showExplain(true)
        }
        // Alipay starts selected, so register reports Alipay unless WeChat was tapped.
        binding.texAliPay.isSelected = true
        SpanUtils.with(binding.textContent)
            .append("获得30天超级会员新人特惠福利")
            .create()
        binding.textWechat.setOnClickListener {
            binding.textWechat.isSelected = true
            binding.texAliPay.isSelected = false
        }
        binding.texAliPay.setOnClickListener {
            binding.textWechat.isSelected = false
            binding.texAliPay.isSelected = true
        }
        binding.textRegister.setOnClickListener {
            val type = if (binding.textWechat.isSelected) {
                PayType.WeChat
            } else {
                PayType.AliPay
            }
            payType(type.type)
            // Cleared before dismiss() because dismissal runs beforeDismiss, which would otherwise
            // send 999 after the real pay type.
            showNext = false
            dismiss()
        }
    }

    override fun beforeDismiss() {
        // 未选择支付方式就关闭时，通知继续下一步
        if (showNext) {
            payType(999)
        }
        super.beforeDismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_guide_one_step
    }
}

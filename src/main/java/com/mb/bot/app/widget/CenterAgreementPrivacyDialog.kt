/*
 * Shows a centered popup asking the user to accept the user service agreement and privacy policy.
 * Confirm and cancel each run their callback, read at tap time, and then dismiss. The agreement
 * sentence from the layout is rebuilt as a SpannableString in which the two bracketed titles are
 * colored and made clickable. One title starts AgreementActivity, and the other opens
 * PrivacyActivity with a title and a page address.
 */
package com.mb.bot.app.widget

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.core.CenterPopupView
import com.mb.bot.app.R
import com.mb.bot.app.databinding.DialogAgreementPrivacyBinding
import com.mb.bot.app.ui.activity.AgreementActivity
import com.mb.bot.app.ui.activity.PrivacyActivity

// 用户协议与隐私政策 弹窗
class CenterAgreementPrivacyDialog(
    context: Context
) : CenterPopupView(context) {

    private lateinit var binding: DialogAgreementPrivacyBinding
    //确定
    private var confirmClick: (() -> Unit) = {}
    fun setConfirmClick(confirmClick: (() -> Unit)) {
        this.confirmClick = confirmClick
    }

    //取消
    private var cancelClick: (() -> Unit) = {}
    fun setCancelClick(cancelClick: (() -> Unit)) {
        this.cancelClick = cancelClick
    }

    override fun initPopupContent() {
        super.initPopupContent()

        binding = DialogAgreementPrivacyBinding.bind(popupImplView)


        binding.tvConfirm.setOnClickListener {
            confirmClick.invoke()
            dismiss()
        }

        binding.tvCancel.setOnClickListener {
            cancelClick.invoke()
            dismiss()
        }
        //处理协议和隐私
        val phoneTvAgreement = binding.phoneTvAgreement
        // Span offsets are searched in the text the layout supplies, which is expected to contain
        // both bracketed titles exactly as written below.
        val protocolText = phoneTvAgreement.text
        val ssb = SpannableString(protocolText)
        val protocolTextColorSpan =
            ForegroundColorSpan(Color.parseColor("#0077FF"))
        val userAgreementStart = protocolText.indexOf("《用户服务协议》")
        // 8 is the character count of the searched title including both brackets, so a title found
        // at index 10 is covered by the range 10 to 18, ending just after the closing bracket.
        val userAgreementEnd = userAgreementStart + 8
        //设置协议文本颜色
        ssb.setSpan(
            protocolTextColorSpan,
            userAgreementStart,
            userAgreementEnd,
            0
        )
        val privacyPolicyStart = protocolText.indexOf("《隐私政策》")
        // 6 is likewise the character count of this bracketed title including its brackets.
        val privacyPolicyEnd = privacyPolicyStart + 6
        //设置隐私文本颜色
        ssb.setSpan(
            protocolTextColorSpan,
            privacyPolicyStart,
            privacyPolicyEnd,
            0
        )
        // Besides opening the page, updateDrawState paints the title in the same color and turns
        // off the underline that ClickableSpan draws by default.
        val userServiceSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ActivityUtils.startActivity(
                    Intent(
                        context,
                        AgreementActivity::class.java
                    )
                )
            }


            //重写updateDrawState方法 去除超链接默认的下划线
            override fun updateDrawState(ds: TextPaint) {
                //设置文本颜色
                ds.color = Color.parseColor("#0077FF")
                //去除下划线
                ds.isUnderlineText = false
            }
        }
        val privacyPolicySpan =
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Opens the page through PrivacyActivity's startAction helper with a fixed
                    // title and address.
                    PrivacyActivity.startAction(
                        context,
                        "隐私协议",
                        "https://docs.example/user_agreement/privacy.html"
                    )
                }


                //重写updateDrawState方法 去除超链接默认的下划线
                override fun updateDrawState(ds: TextPaint) {
                    //设置文本颜色
                    ds.color = Color.parseColor("#0077FF")
                    //去除下划线
                    ds.isUnderlineText = false
                }
            }
        //设置该协议文本跳转事件
        ssb.setSpan(
            userServiceSpan,
            userAgreementStart,
            userAgreementEnd,
            0
        )
        // The click spans cover the same ranges as the color spans, so exactly the colored titles
        // respond to taps.
        ssb.setSpan(
            privacyPolicySpan,
            privacyPolicyStart,
            privacyPolicyEnd,
            0
        )
        phoneTvAgreement.text = ssb
        // Without LinkMovementMethod the TextView would not route touches to the ClickableSpans,
        // and tapping the titles would do nothing.
        phoneTvAgreement.movementMethod = LinkMovementMethod.getInstance()
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_agreement_privacy
    }
}

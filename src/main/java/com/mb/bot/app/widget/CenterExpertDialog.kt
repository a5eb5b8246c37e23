/*
 * Centered popup whose message text turns one embedded literal string into a colored, tappable
 * span. Tapping the span copies that string to the clipboard and shows a toast; confirm and close
 * both just dismiss.
 */
package com.mb.bot.app.widget

import android.content.Context
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.lxj.xpopup.core.CenterPopupView
import com.mb.bot.app.R
import com.mb.bot.app.databinding.DialogExpertBinding
import com.wc.bot.lib_base.ext.toast

class CenterExpertDialog(context: Context) : CenterPopupView(context) {

    private lateinit var binding: DialogExpertBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_expert
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogExpertBinding.bind(popupImplView)
        binding.apply{

            val spannedText = tvMessage.text
            val ssb = SpannableString(spannedText)
            val color = ForegroundColorSpan(resources.getColor(R.color.color_3D70FF))
            val startIndex: Int = spannedText.indexOf("www.app.example")
            // 15 is the length of the searched string, so both spans cover exactly it. The
            // layout's message text must contain that string for indexOf to give a usable start.
            val endIndex: Int = startIndex + 15
            ssb.setSpan(color, startIndex, endIndex, 0)
            ssb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ClipboardUtils.copyText("www.app.example")
                    toast("复制成功")
                }

                // super is not called, so the ClickableSpan's default link color and underline are
                // skipped and the ForegroundColorSpan's color shows instead.
                override fun updateDrawState(ds: TextPaint) {
                    ds.bgColor = 0
                    ds.isUnderlineText = false
                }

            },  startIndex, endIndex, 0)
            tvMessage.text = ssb
            // Without LinkMovementMethod the TextView does not route taps to the ClickableSpan.
            tvMessage.movementMethod = LinkMovementMethod.getInstance()

            tvConfirm.setOnClickListener { dismiss() }
            ivClose.setOnClickListener { dismiss() }

        }
    }


}

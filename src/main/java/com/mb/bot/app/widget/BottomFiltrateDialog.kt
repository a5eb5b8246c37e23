/*
 * A bottom sheet filter popup that stores two selection indexes for its callers and forwards
 * confirm and reset taps to callbacks they set. When type is 1, the two section headings get fixed
 * text. Confirm runs its callback and then closes the popup, reset runs its callback and leaves
 * the popup open, and close only dismisses.
 */
package com.mb.bot.app.widget

import android.content.Context
import com.blankj.utilcode.util.ClickUtils
import com.lxj.xpopup.core.BottomPopupView
import com.mb.bot.app.R
import com.mb.bot.app.databinding.DialogFiltrateBinding

class BottomFiltrateDialog(context: Context, private val type: Int) : BottomPopupView(context) {

    /**
     * -1 means nothing is chosen. The popup never reads or writes these values itself.
     */
    var selectedOne: Int = -1
    var selectedTwo: Int = -1
    private var confirmClick: () -> Unit = {}
    fun setConfirmClick(confirmClick: () -> Unit) {
        this.confirmClick = confirmClick
    }
    private var resetClick: () -> Unit = {}
    fun setResetClick(resetClick: () -> Unit) {
        this.resetClick = resetClick
    }
    /**
     * Callers can read the views through this, but it is set only in initPopupContent, so reading
     * it before inflation throws.
     */
    lateinit var binding: DialogFiltrateBinding
        private set

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_filtrate
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogFiltrateBinding.bind(popupImplView)
        // Enlarges the touch area of the small close icon by 100.
        ClickUtils.expandClickArea(binding.ivClose, 100)

        if (type == 1) {
            binding.tvOneTitle.text = "法定公文范文"
            binding.tvTwoTitle.text = "事务性公文"
        }

        binding.tvConfirm.setOnClickListener {
            confirmClick()
            dismiss()
        }
        binding.tvReset.setOnClickListener {
            // The popup does not dismiss here, so the user stays on the reset filters.
            resetClick()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }
}

/*
 * Collects a keyword in a length-limited field and hands it to confirmClick on confirm. A text
 * watcher keeps a typed/limit counter up to date. setMaxLength applies the limit and resets the
 * field, and it builds the binding first if needed, so it can be called before the popup is shown.
 * Confirm and cancel both dismiss, but only confirm passes the text.
 */
package com.mb.bot.app.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import com.lxj.xpopup.core.CenterPopupView
import com.mb.bot.app.R
import com.mb.bot.app.databinding.DialogKeywordBinding
import com.wc.bot.lib_base.ext.toast

/**
 * 输入关键字
 */
class CenterKeywordDialog(context: Context) : CenterPopupView(context) {
    private var confirmClick: (keyword: String) -> Unit = {}
    fun setConfirmClick(confirmClick: (keyword: String) -> Unit) {
        this.confirmClick = confirmClick
    }
    private lateinit var binding: DialogKeywordBinding
    private var maxLength = 30
    /**
     * Set at the end of initPopupContent, so setMaxLength knows whether binding can be used yet.
     */
    private var isInitialized = false

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogKeywordBinding.bind(popupImplView)
        binding.edContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // For example, with maxLength 12, typing "abc" shows "3/12".
                binding.tvNum.text = s.toString().length.toString() + "/" + maxLength
            }
        })

        binding.tvConfirm.setOnClickListener {
            // Sends the raw text, which may be empty, before the toast check and the dismissal.
            confirmClick(binding.edContent.text.toString())
            if (maxLength == 0) {
                toast("最多可选择30个字符")
            }
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        isInitialized = true
    }

    fun setMaxLength(maxLength: Int) {
        // 绑定尚未创建时先初始化
        if (!isInitialized) {
            initPopupContent()
        }
        this.maxLength = maxLength
        // LengthFilter drops characters beyond the limit, so a limit of 0 blocks all input.
        val filters = Array<InputFilter>(1) { InputFilter.LengthFilter(maxLength) }
        binding.edContent.filters = filters
        binding.tvExplain.text = "说明：关键词最多输入30字，目前剩余可输入" + maxLength + "个字数"
        binding.tvNum.text = "0/" + maxLength
        // Clearing the field also fires afterTextChanged, which writes the same "0/limit" counter.
        binding.edContent.setText("")
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_keyword
    }
}

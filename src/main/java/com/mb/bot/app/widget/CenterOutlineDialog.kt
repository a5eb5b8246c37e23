/*
 * Shows a centered popup for editing one outline entry, with an "n/30" length counter that a text
 * watcher keeps updated. setMessage fills the field and records an index. Confirm returns the text
 * together with that index to the callback from setConfirmClick and then dismisses.
 */
package com.mb.bot.app.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.lxj.xpopup.core.CenterPopupView
import com.mb.bot.app.R
import com.mb.bot.app.databinding.DialogOutlineBinding

class CenterOutlineDialog(context: Context) : CenterPopupView(context) {

    private lateinit var binding: DialogOutlineBinding

    private var confirmClick:(outline:String,index:Int)->Unit = { _,_ ->}
    fun setConfirmClick(confirmClick: (outline:String,index:Int)->Unit) {
        this.confirmClick = confirmClick
    }
    /**
     * Sent back unchanged with the confirmed text; it stays 0 if setMessage was never called.
     */
    var index = 0

    /**
     * Lets setMessage bind the views before the popup has built its content.
     */
    private var isInitialized = false

    override fun getImplLayoutId(): Int = R.layout.dialog_outline


    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogOutlineBinding.bind(popupImplView)

        // The watcher fires only on later changes, so the counter is set once here from whatever
        // text the field already holds.
        binding.tvNum.text = "${binding.edContent.text.toString().length}/30"
        binding.edContent.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvNum.text = "${s.toString().length}/30"

            }

        })

        binding.tvConfirm.setOnClickListener {
            confirmClick.invoke(binding.edContent.text.toString(),index)
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        isInitialized = true
    }

    fun setMessage(text: String, index: Int) {
        // Binds the views if the popup content has not been initialized yet
        if (!isInitialized) {
            initPopupContent()
        }
        binding.edContent.setText(text)
        // Puts the cursor after the preset text, so typing appends to it.
        binding.edContent.setSelection(text.length)
        this.index = index
    }

}

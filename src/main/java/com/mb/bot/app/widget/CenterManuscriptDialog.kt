/*
 * Shows a centered popup for editing a title of at most 20 characters, with a live "n/20" counter
 * and a clear icon that shows only while there is text. Typed input is cut down in the text
 * watcher, and preset text is cut down in setMessage. Confirm passes the current text to the
 * callback set by setConfirmClick and then dismisses.
 */
package com.mb.bot.app.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.lxj.xpopup.core.CenterPopupView
import com.mb.bot.app.R
import com.mb.bot.app.databinding.DialogManuscriptTitleBinding
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.visible

class CenterManuscriptDialog(context: Context) : CenterPopupView(context) {

   /**
    * Set at the end of initPopupContent, so setMessage can bind the views itself before the popup
    * has built its content.
    */
   private var isInitialized = false

    private lateinit var binding: DialogManuscriptTitleBinding
    private var confirmClick:(message:String)->Unit = { _ -> }
    fun setConfirmClick(confirmClick: (message:String)->Unit) {
        this.confirmClick = confirmClick
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_manuscript_title


    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogManuscriptTitleBinding.bind(popupImplView)
        binding.edTitle.addTextChangedListener(object :TextWatcher{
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
                // Titles are limited to 20 characters
                if (s.toString().length > 20){
                    val text = s.toString().substring(0, 20)
                    binding.edTitle.setText(text)
                    // setText re-enters this callback with the truncated text and puts the cursor
                    // at the start, so it goes back to the end for further typing.
                    binding.edTitle.setSelection(text.length)
                    // The re-entrant call has already updated the clear icon and the counter for
                    // the 20-character text, so this stale pass stops here; pasting 25 characters
                    // keeps the first 20 and shows "20/20".
                    return
                }

                if (s.toString().isNotEmpty()){
                    visible(binding.imageManuscriptClean)
                }else{
                    gone(binding.imageManuscriptClean)
                }
                binding.tvNum.text = "${s.toString().length}/20"
            }

        })

        binding.tvConfirm.setOnClickListener {
            confirmClick.invoke(binding.edTitle.text.toString())
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        // Clearing the field goes through the watcher, which hides this icon and resets the
        // counter to "0/20".
        binding.imageManuscriptClean.setOnClickListener {
            binding.edTitle.setText("")
        }
        isInitialized = true
    }

    fun setMessage(message: String) {
        // Binds the views if the popup content has not been initialized yet
        if (!isInitialized) {
            initPopupContent()
        }

        // A 23-character message is cut to its first 20 characters, the same limit the watcher
        // enforces on typed input.
        binding.edTitle.setText(
            if(message.length > 20){
                message.substring(0,20)
            }else{
                message
            }
        )
        binding.edTitle.setSelection(binding.edTitle.text.toString().length)

        binding.tvNum.text = binding.edTitle.text.toString().length.toString() + "/20"
    }

}

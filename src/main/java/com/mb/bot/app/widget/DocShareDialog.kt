/*
 * Shows a bottom sheet for one document, built from docBean. doAfterShow fills the name, word
 * count, creation time and switch, and the copy row puts a link built from shareId on the
 * clipboard. The switch reports on and off requests through the shareSwitch callback. The dialog
 * never writes shareId itself, so every check reads whatever docBean was last set.
 */
package com.mb.bot.app.widget

import android.content.Context
import com.blankj.utilcode.util.ClipboardUtils
import com.lxj.xpopup.core.BottomPopupView
import com.mb.bot.app.R
import com.mb.bot.app.data.response.DocBean
import com.mb.bot.app.databinding.DialogDocShareBinding
import com.wc.bot.lib_base.ext.toast

class DocShareDialog(context: Context) : BottomPopupView(context) {

    private lateinit var binding: DialogDocShareBinding

    var docBean: DocBean? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_doc_share
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogDocShareBinding.bind(this.popupImplView)

        binding.llCopy.setOnClickListener {
            // A null docBean counts as empty here, so nothing is copied until a shareId exists.
            if (docBean?.shareId.isNullOrEmpty()) {
                toast("请先开启分享")
            } else {
                ClipboardUtils.copyText("https://docs.example/#/pages/editor/share?shareId=${docBean?.shareId}")
                toast("内容已复制")
            }
        }
        binding.imageClose.setOnClickListener {
            dismiss()
        }
        binding.switchShare.setOnCheckedChangeListener { _, isChecked ->
            // Only report a change when the switch state differs from the current share state
            if (docBean?.shareId.isNullOrEmpty() == isChecked) {
                // For example, with no shareId and the switch turned on, the check is true == true
                // and shareSwitch(true) fires. The programmatic set in doAfterShow matches the
                // current state, so it never fires the callback.
                shareSwitch(isChecked)
            }
        }
    }

    private var shareSwitch: (Boolean) -> Unit = {}
    fun setShareSwitch(shareSwitch: (Boolean) -> Unit) {
        this.shareSwitch = shareSwitch
    }

    override fun doAfterShow() {
        super.doAfterShow()
        binding.textName.text = docBean?.name
        binding.textType.text = "${docBean?.wordNum}字"
        binding.textTime.text = docBean?.createTime
        binding.switchShare.isChecked = !docBean?.shareId.isNullOrEmpty()
    }

    fun setDocData(bean: DocBean) {
        docBean = bean
    }

    /**
     * Unchecking goes through the listener above, so if docBean still has a shareId this also
     * fires shareSwitch(false). binding must already be bound, or the lateinit access throws.
     */
    fun closeSwitch() {
        binding.switchShare.isChecked = false
    }

}

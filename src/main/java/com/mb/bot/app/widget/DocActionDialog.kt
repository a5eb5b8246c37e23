/*
 * Shows a bottom sheet with edit, delete, share and cancel rows. The host registers callbacks
 * through the three setters. Each of the first three rows runs its callback and then closes the
 * sheet, while cancel only closes it.
 */
package com.mb.bot.app.widget

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.mb.bot.app.R
import com.mb.bot.app.databinding.DialogDocOperateBinding

class DocActionDialog(context: Context) : BottomPopupView(context) {

    private lateinit var binding: DialogDocOperateBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_doc_operate
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogDocOperateBinding.bind(popupImplView)

        // Each listener reads the callback field when clicked, so a setter called after the sheet
        // is shown still takes effect.
        binding.textEdit.setOnClickListener {
            editDocClick()
            dismiss()
        }

        binding.textDelete.setOnClickListener {
            deleteDocClick()
            dismiss()
        }

        binding.textShare.setOnClickListener {
            shareDocClick()
            dismiss()
        }

        binding.textCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Defaults to a no-op, so a row with no callback just closes the sheet.
     */
    private var editDocClick: () -> Unit = {}
    fun setEditDocClick(editDocClick: () -> Unit) {
        this.editDocClick = editDocClick
    }
    private var deleteDocClick: () -> Unit = {}
    fun setDeleteDocClick(deleteDocClick: () -> Unit) {
        this.deleteDocClick = deleteDocClick
    }
    private var shareDocClick: () -> Unit = {}
    fun setShareDocClick(shareDocClick: () -> Unit) {
        this.shareDocClick = shareDocClick
    }

}

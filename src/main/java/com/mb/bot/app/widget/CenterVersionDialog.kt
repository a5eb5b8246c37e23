/*
 * Shows a centered update popup whose title and message come from the given
 * AppUpdateInformationInfoBean. The confirm button runs the callback from setConfirmClick, and the
 * close icon dismisses.
 */
package com.mb.bot.app.widget

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.mb.bot.app.R
import com.mb.bot.app.data.response.AppUpdateInformationInfoBean
import com.mb.bot.app.databinding.DialogVersionBinding
import com.wc.bot.lib_base.ext.gone

class CenterVersionDialog(context: Context,private val data:AppUpdateInformationInfoBean) : CenterPopupView(context) {

    private var confirmClick: () -> Unit = {}
    fun setConfirmClick(confirmClick: () -> Unit) {
        this.confirmClick = confirmClick
    }

    private lateinit var binding: DialogVersionBinding

    override fun initPopupContent() {
        super.initPopupContent()

        binding = DialogVersionBinding.bind(popupImplView)

        binding.tvTitle.text = "${data.appVersionName}版本更新"
        binding.tvMessage.text = data.updateContent

        // An updateState of 1 hides the close icon, which leaves confirm as the only button on the
        // popup.
        if (data.updateState == 1) {
            binding.ivClose.gone()
        }

        // Confirm does not dismiss the popup itself, so closing it afterwards is up to the
        // callback.
        binding.tvConfirm.setOnClickListener { confirmClick() }
        binding.ivClose.setOnClickListener { dismiss() }
    }

    override fun getImplLayoutId() = R.layout.dialog_version
}

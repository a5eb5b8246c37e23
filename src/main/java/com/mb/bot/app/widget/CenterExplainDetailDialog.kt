package com.mb.bot.app.widget

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.mb.bot.app.R
import com.mb.bot.app.data.response.CompareList
import com.mb.bot.app.databinding.DialogExplainDetailBinding

/**
 * Shows one-month values from datas, routing each entry to a field by its quotaType.
 */
class CenterExplainDetailDialog(context: Context, private val datas: CompareList) :
    CenterPopupView(context) {
    private lateinit var binding: DialogExplainDetailBinding
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_explain_detail
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogExplainDetailBinding.bind(popupImplView)
        binding.apply {
            imageClose.setOnClickListener { dismiss() }
            textSure.setOnClickListener { dismiss() }
            // Types other than 1, 2, 4, 7, 10, 11, 12 and 13 are ignored; if a type repeats, the
            // last entry wins. Fields with no matching entry keep their layout text.
            datas.dataDtoList.forEach { bean ->
                when (bean.quotaType) {
                    1 -> {
                        // setText with a String shows the text; an Int here would be read as a
                        // resource id.
                        textAISC.setText(bean.oneMonth)
                    }
                    2 -> {
                        textAIXX.setText(bean.oneMonth)
                    }
                    4 -> {
                        textAIRS.setText(bean.oneMonth)
                    }
                    7 -> {
                        textGWMB.setText(bean.oneMonth)
                    }
                    10 -> {
                        textXBFW.setText(bean.oneMonth)
                    }
                    11 -> {
                        textZTXX.setText(bean.oneMonth)
                    }
                    12 -> {
                        textGWFW.setText(bean.oneMonth)
                    }
                    13 -> {
                        textAIJD.setText(bean.oneMonth)
                    }
                }
            }
        }
    }

}

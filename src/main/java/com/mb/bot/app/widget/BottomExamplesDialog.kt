/*
 * A bottom sheet popup that lists FiltrateBean items under a caller-given title and lets the user
 * pick at most one. Items arrive through setFiltrateData, which copies them into mfiltrateBeans
 * and gives that list to the adapter. initPopupContent binds the views once the popup is inflated.
 * Each tap updates the selected flags, reports the chosen item or null through the callback set
 * with setMExamplesAdapterClick, and closes the popup.
 */
package com.mb.bot.app.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.mb.bot.app.R
import com.mb.bot.app.data.response.FiltrateBean
import com.mb.bot.app.databinding.DialogExamplesBinding
import com.mb.bot.app.ui.adapter.ExamplesAdapter

class BottomExamplesDialog(context: Context, private var title: String) : BottomPopupView(context) {

    val mExamplesAdapter: ExamplesAdapter by lazy { ExamplesAdapter() }

    /**
     * The same list object is refilled in place by setFiltrateData rather than replaced.
     */
    var mfiltrateBeans: ArrayList<FiltrateBean> = ArrayList()
    /**
     * The default is a no-op, so a tap with no callback set still updates selection and dismisses.
     */
    private var mExamplesAdapterClick: (FiltrateBean?) -> Unit = {}
    fun setMExamplesAdapterClick(mExamplesAdapterClick: (FiltrateBean?) -> Unit) {
        this.mExamplesAdapterClick = mExamplesAdapterClick
    }
    private lateinit var binding: DialogExamplesBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_examples
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = DialogExamplesBinding.bind(popupImplView)

        // Shows any items loaded by setFiltrateData before the popup was inflated.
        mExamplesAdapter.setNewInstance(mfiltrateBeans)

        binding.tvTitle.text = title

        binding.rvContent.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mExamplesAdapter
        }

        // Single choice: picking an item clears the others, picking the selected one clears the choice
        mExamplesAdapter.setOnItemClickListener { adapter, view, position ->
            if (!mExamplesAdapter.data[position].selected) {
                mExamplesAdapter.data.forEach {
                    it.selected = false
                }
                // All flags were just cleared, so this sets the tapped item to true. For example,
                // if position 0 is selected and position 2 is tapped, 0 is cleared, 2 is selected
                // and item 2 is reported.
                mExamplesAdapter.data[position].selected =
                    !mExamplesAdapter.data[position].selected
                mExamplesAdapterClick(mExamplesAdapter.data[position])
            } else {
                // Tapping the already selected item deselects it, and the callback gets null to
                // signal that nothing is chosen.
                mExamplesAdapter.data[position].selected = !mExamplesAdapter.data[position].selected
                mExamplesAdapterClick(null)
            }
            // A full refresh is needed because two rows may have changed.
            mExamplesAdapter.notifyDataSetChanged()
            dismiss()
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * This can run before the popup is shown because the lazy adapter does not need the binding.
     */
    fun setFiltrateData(data: ArrayList<FiltrateBean>) {
        mfiltrateBeans.clear()
        mfiltrateBeans.addAll(data)
        mExamplesAdapter.setNewInstance(mfiltrateBeans)
        mExamplesAdapter.notifyDataSetChanged()
    }
}

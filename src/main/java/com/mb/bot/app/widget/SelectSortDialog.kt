/*
 * Shows a popup with two sort options and preselects the one that matches the host
 * SearchActivity's isSortUse flag. Tapping an option marks it selected and reports false (normal)
 * or true (use) to the sortSelect callback, then dismisses the popup.
 */
package com.mb.bot.app.widget

import android.content.Context
import com.lxj.xpopup.impl.PartShadowPopupView
import com.mb.bot.app.R
import com.mb.bot.app.databinding.DialogSearchSelectSortBinding
import com.mb.bot.app.ui.activity.SearchActivity

class SelectSortDialog(context: Context) : PartShadowPopupView(context) {

    private lateinit var mBinding: DialogSearchSelectSortBinding

    /**
     * Defaults to a no-op, so taps that happen before setSortSelect is called change the highlight
     * and dismiss the popup but report nothing.
     */
    private var sortSelect: ((isSort: Boolean) -> Unit) = {}
    fun setSortSelect(sortSelect: ((isSort: Boolean) -> Unit)) {
        this.sortSelect = sortSelect
    }

    override fun initPopupContent() {
        super.initPopupContent()
        mBinding = DialogSearchSelectSortBinding.bind(popupImplView)

        // The cast throws ClassCastException if the popup is built with any context other than a
        // SearchActivity.
        val searchActivity = context as SearchActivity

        //点击事件
        val isSort = searchActivity.isSortUse
        // The two selected flags are always set as a pair, so exactly one option appears
        // highlighted when the popup opens.
        if (isSort) {
            mBinding.textSortNormal.isSelected = false
            mBinding.textSortUse.isSelected = true
        } else {
            mBinding.textSortNormal.isSelected = true
            mBinding.textSortUse.isSelected = false
        }
        mBinding.textSortNormal.setOnClickListener {
            mBinding.textSortNormal.isSelected = true
            mBinding.textSortUse.isSelected = false
            sortSelect(false)
            dismiss()
        }
        mBinding.textSortUse.setOnClickListener {
            mBinding.textSortNormal.isSelected = false
            mBinding.textSortUse.isSelected = true
            sortSelect(true)
            dismiss()
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_search_select_sort
    }
}

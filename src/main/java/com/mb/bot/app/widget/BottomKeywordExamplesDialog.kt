/*
 * Shows a bottom popup listing DictBatchChildBean items in a vertical RecyclerView, in one of two
 * modes fixed by isKeyword. In keyword mode items toggle freely, and a confirm button hands back
 * the list once the selected names fit within maxNum characters. Otherwise a tap selects a single
 * item, reports it (or null when it was deselected) and closes the popup. Selection lives in each
 * item's selected flag inside the shared mDictBatchBean list, so data can be supplied before or
 * after the popup content is built.
 */
package com.mb.bot.app.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.mb.bot.app.R
import com.mb.bot.app.data.response.DictBatchChildBean
import com.mb.bot.app.databinding.DialogExamplesBinding
import com.mb.bot.app.ui.adapter.keywordAdapter
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible

//说明提问关键词弹窗
class BottomKeywordExamplesDialog(
    context: Context,
    private val title: String,
    private val isKeyword: Boolean
) : BottomPopupView(context) {



    /**
     * Assigned only in initPopupContent, and every use of it stays inside that method, where it is
     * already set.
     */
    private lateinit var binding: DialogExamplesBinding

    //适配器
    val mkeywordAdapter by lazy {
        keywordAdapter()
    }

    //数据
    var mDictBatchBean: java.util.ArrayList<DictBatchChildBean> = java.util.ArrayList()

    //关键字最多只能选30个字符
    private var maxNum = 30

    /**
     * Called on item taps with the tapped item when it becomes selected, and in single-choice mode
     * with null when it is deselected; it does nothing until set.
     */
    private var mkeywordAdapterClick: ((DictBatchChildBean?) -> Unit) = {}
    fun setMkeywordAdapterClick(mkeywordAdapterClick: ((DictBatchChildBean?) -> Unit)) {
        this.mkeywordAdapterClick = mkeywordAdapterClick
    }

    /**
     * Receives a copy of every item, selected or not, so callers read each item's selected flag
     * themselves.
     */
    private var confirmClick: ((java.util.ArrayList<DictBatchChildBean>) -> Unit) = {}
    fun setConfirmClick(confirmClick: ((java.util.ArrayList<DictBatchChildBean>) -> Unit)) {
        this.confirmClick = confirmClick
    }

    override fun initPopupContent() {
        super.initPopupContent()

        binding = DialogExamplesBinding.bind(popupImplView)

        // Hands the adapter the same mDictBatchBean list that setDictBatchData fills, so data
        // supplied before showing is displayed.
        mkeywordAdapter.setNewInstance(mDictBatchBean)

        binding.tvTitle.text = title

        if (isKeyword) {
            binding.tvConfirm.visible()
            binding.tvConfirm.setOnClickListener {
                //关键字总数不能超过maxNum个字符
                var selectedNum = 0
                // Only selected names count; for selected names of 4 and 12 characters the total
                // is 16, which passes the default limit of 30, while 31 or more shows the toast
                // and keeps the popup open.
                mkeywordAdapter.data.forEach {
                    if (it.selected) {
                        selectedNum += it.dictName.length
                    }
                }
                if (selectedNum <= maxNum) {
                    confirmClick.invoke(java.util.ArrayList(mkeywordAdapter.data))
                    dismiss()
                } else {
                    toast("最多可选择30个字符")
                }
            }
        }

        binding.rvContent.apply {
            layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
            adapter = mkeywordAdapter
        }

        mkeywordAdapter.setOnItemClickListener { adapter, view, position ->
            //判断当前项是否未选中
            if (!mkeywordAdapter.data[position].selected) {
                //选关键字
                //非关键字模式为单选：先全部取消，再选中该项
                if (!isKeyword){
                    // Clearing every flag first leaves at most one selected item after the toggle
                    // below.
                    mkeywordAdapter.data.forEach {
                        it.selected = false
                    }
                }
                // The item was unselected in this branch, so the toggle always sets it to true.
                mkeywordAdapter.data[position].selected =
                    !mkeywordAdapter.data[position].selected
                mkeywordAdapterClick.invoke(mkeywordAdapter.data[position])
            } else {
                //取消选时
                mkeywordAdapter.data[position].selected =
                    !mkeywordAdapter.data[position].selected
                // In keyword mode a deselection is not reported; only the confirm button returns
                // the result.
                if (!isKeyword) {
                    mkeywordAdapterClick.invoke(null)
                }
            }
            // Redraws every row because the clearing loop may have changed rows other than the
            // tapped one.
            mkeywordAdapter.notifyDataSetChanged()
            // Single-choice mode closes on any tap, whether it selected or deselected an item.
            if (!isKeyword) {
                dismiss()
            }
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }


    /**
     * 刷新展示数据(关键字自定义 选中刷新)
     * @param datas 选中的关键字名称
     */
    fun refreshData(datas: java.util.ArrayList<String>) {
        // Resets all flags so only names found in datas end up selected; an empty list leaves
        // nothing selected.
        mkeywordAdapter.data.forEach {
            it.selected = false
        }
        //遍历字符串，选中名称相同的关键字
        datas.forEach { i ->
            mkeywordAdapter.data.forEach {
                // Exact, case-sensitive match; every item sharing the name is selected, and names
                // with no matching item are ignored.
                if (it.dictName == i) {
                    it.selected = true
                }
            }
        }
        mkeywordAdapter.notifyDataSetChanged()
    }

    fun setMaxNum(maxNum: Int) {
        this.maxNum = maxNum
    }

    /**
     * 设置初始化数据(关键字自定义)
     *
     */
    fun setDictBatchData(data: java.util.ArrayList<DictBatchChildBean>) {
        // Copying into the existing list instead of replacing it keeps the reference shared with
        // initPopupContent.
        mDictBatchBean.clear()
        mDictBatchBean.addAll(data)
        mkeywordAdapter.setNewInstance(mDictBatchBean)

        if (isKeyword) {
            // Sets isKeyword only in keyword mode; in single-choice mode the flags stay as
            // received.
            mkeywordAdapter.data.forEach {
                it.isKeyword = true
            }
        }

        mkeywordAdapter.notifyDataSetChanged()
    }

    fun clearDictBatchData() {
        mDictBatchBean.clear()
        mkeywordAdapter.setNewInstance(mDictBatchBean)
        mkeywordAdapter.notifyDataSetChanged()
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_examples
    }


}

/*
 * Shows a two-column filter popup for the search screen. The left list holds the type entries
 * passed to setTypeData, with a leading "全部类型" row at index 0. The right list holds tags built
 * from the host SearchActivity's view-model tag lists for the current searchType. Clicking a left
 * entry moves the single selection and rebuilds the right list. Clicking a right entry moves its
 * selection, passes that bean to tagSelect and dismisses. If setTypeData runs before the content
 * is initialised, the check at the end of initPopupContent fills the right list with a preselected
 * "不限" row.
 */
package com.mb.bot.app.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.mb.bot.app.R
import com.mb.bot.app.data.enum_.DocType
import com.mb.bot.app.data.response.FiltrateBean
import com.mb.bot.app.databinding.DialogSearchSelectTypeBinding
import com.mb.bot.app.ui.activity.SearchActivity
import com.mb.bot.app.ui.adapter.SelectTypeAdapter
import com.mb.bot.app.ui.adapter.SelectTypeTwoAdapter

class SelectTypeDialog(context: Context) : PartShadowPopupView(context) {

    private lateinit var mBinding: DialogSearchSelectTypeBinding
    /**
     * The click handler below treats position 0 as the all-types row, so setTypeData must keep
     * that row first.
     */
    var mAdapter = SelectTypeAdapter()
    /**
     * For ModelEssay and Material searches, setNewInstance replaces this list on every left
     * selection change, and the new list always starts with a "不限" row.
     */
    var mRightAdapter = SelectTypeTwoAdapter()

    private var typeSelect: ((type: FiltrateBean) -> Unit) = {}
    fun setTypeSelect(typeSelect: ((type: FiltrateBean) -> Unit)) {
        this.typeSelect = typeSelect
    }
    /**
     * The "不限" row it can receive has a tagType that depends on which left row built it: -1 for
     * the combined ModelEssay list, 1 or 2 for the single ModelEssay groups, 3 for a Material
     * node, and the FiltrateBean default for the combined Material list.
     */
    private var tagSelect: ((type: FiltrateBean) -> Unit) = {}
    fun setTagSelect(tagSelect: ((type: FiltrateBean) -> Unit)) {
        this.tagSelect = tagSelect
    }

    override fun initPopupContent() {
        super.initPopupContent()

        // Throws ClassCastException unless the popup was created with a SearchActivity context.
        val searchActivity = context as SearchActivity
        mBinding = DialogSearchSelectTypeBinding.bind(popupImplView)
        mBinding.recyclerViewLeft.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = mAdapter
            // A click on the row that is already selected is ignored, so the right list is not
            // rebuilt and any right-side selection survives.
            mAdapter.setOnItemClickListener { adapter, view, position ->
                if (!mAdapter.data[position].selected) {
                    // Clears every selected flag and refreshes only the rows that changed, so
                    // exactly one left entry stays selected.
                    mAdapter.data.forEachIndexed { index, filtrateBean ->
                        if (filtrateBean.selected) {
                            filtrateBean.selected = false
                            mAdapter.notifyItemChanged(index)
                        }
                    }
                    mAdapter.data[position].selected = true
                    mAdapter.notifyItemChanged(position)

                    //处理右侧数据
                    if (position == 0) {
                        if (searchActivity.searchType == DocType.ModelEssay.type) {
                            val temp = ArrayList<FiltrateBean>()
                            val fading = searchActivity.mViewModel.fadingTag.value
                            fading?.let {
                                temp.addAll(it)
                            }
                            val shiwu = searchActivity.mViewModel.shiwuTag.value
                            shiwu?.let {
                                temp.addAll(it)
                            }
                            temp.add(
                                0, FiltrateBean(
                                    id = "",
                                    tagType = -1,
                                    name = "不限"
                                )
                            )
                            mRightAdapter.setNewInstance(temp)
                        } else if (searchActivity.searchType == DocType.Material.type) {
                            val tempMaterial = ArrayList<FiltrateBean>()
                            val sucai =
                                searchActivity.mViewModel.sucaiAllTag.value
                            sucai?.let {
                                tempMaterial.addAll(it)
                            }
                            tempMaterial.add(
                                0, FiltrateBean(
                                    id = "",
                                    name = "不限"
                                )
                            )
                            mRightAdapter.setNewInstance(tempMaterial)
                        }
                    } else {
                        if (searchActivity.searchType == DocType.ModelEssay.type) {
                            // Position 1 maps to fadingTag and every later position maps to
                            // shiwuTag. With more than three left rows, rows 2 and up all show the
                            // shiwuTag list.
                            if (position == 1) {
                                val fadingTemp = ArrayList<FiltrateBean>()
                                val fading = searchActivity.mViewModel.fadingTag.value
                                fading?.let {
                                    fadingTemp.addAll(it)
                                }
                                fadingTemp.add(
                                    0, FiltrateBean(
                                        id = "",
                                        tagType = 1,
                                        name = "不限"
                                    )
                                )
                                mRightAdapter.setNewInstance(fadingTemp)
                            } else {
                                val shiwuTemp = ArrayList<FiltrateBean>()
                                val shiwu = searchActivity.mViewModel.shiwuTag.value
                                shiwu?.let {
                                    shiwuTemp.addAll(it)
                                }
                                shiwuTemp.add(
                                    0, FiltrateBean(
                                        id = "",
                                        tagType = 2,
                                        name = "不限"
                                    )
                                )
                                mRightAdapter.setNewInstance(shiwuTemp)
                            }
                        } else if (searchActivity.searchType == DocType.Material.type) {
                            // Material tags are filtered down to children of the clicked node. The
                            // "不限" row carries the node id and name, so clearing still applies to
                            // that node. Before sucaiAllTag has a value the list holds only that row.
                            val sucai =
                                searchActivity.mViewModel.sucaiAllTag.value?.filter {
                                    it.parentId == mAdapter.data[position].id
                                } as ArrayList<FiltrateBean>? ?: ArrayList()
                            sucai.add(
                                0, FiltrateBean(
                                    id = mAdapter.data[position].id,
                                    tagType = 3,
                                    name = "不限",
                                    enName = mAdapter.data[position].name
                                )
                            )
                            mRightAdapter.setNewInstance(sucai)
                        }
                    }
                }
            }
        }
        mBinding.recyclerViewRight.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = mRightAdapter
            mRightAdapter.setOnItemClickListener { adapter, view, position ->
                if (!mRightAdapter.data[position].selected) {
                    mRightAdapter.data.forEachIndexed { index, filtrateBean ->
                        if (filtrateBean.selected) {
                            filtrateBean.selected = false
                            mRightAdapter.notifyItemChanged(index)
                        }
                    }
                    mRightAdapter.data[position].selected = true
                    mRightAdapter.notifyItemChanged(position)
                    tagSelect(mRightAdapter.data[position])
                    dismiss()
                }
            }
        }

        // Fires when the all-types row is selected and the right list is still empty, which is the
        // state setTypeData leaves. It builds the same list a row-0 click would, but preselects
        // the "不限" row so no tag appears chosen.
        if (mAdapter.data.size > 0 && mAdapter.data[0].selected && mRightAdapter.data.isEmpty()) {
            if (searchActivity.searchType == DocType.ModelEssay.type) {
                val temp = ArrayList<FiltrateBean>()
                val fading = searchActivity.mViewModel.fadingTag.value
                fading?.let {
                    temp.addAll(it)
                }
                val shiwu = searchActivity.mViewModel.shiwuTag.value
                shiwu?.let {
                    temp.addAll(it)
                }
                temp.add(
                    0, FiltrateBean(
                        id = "",
                        tagType = -1,
                        name = "不限",
                        selected = true
                    )
                )
                mRightAdapter.setNewInstance(temp)
            } else if (searchActivity.searchType == DocType.Material.type) {
                val tempMaterial = ArrayList<FiltrateBean>()
                val sucai = searchActivity.mViewModel.sucaiAllTag.value
                sucai?.let {
                    tempMaterial.addAll(it)
                }
                tempMaterial.add(
                    0, FiltrateBean(
                        id = "",
                        name = "不限",
                        selected = true
                    )
                )
                mRightAdapter.setNewInstance(tempMaterial)
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_search_select_type
    }

    /**
     * Clears selected on the caller's own bean objects, not on copies. Then it prepends a selected
     * "全部类型" row whose other fields keep FiltrateBean defaults, and empties the right list so the
     * initialisation check above can refill it.
     */
    fun setTypeData(datas: ArrayList<FiltrateBean>) {
        datas.forEach {
            it.selected = false
        }
        val typeList = ArrayList<FiltrateBean>()
        typeList.addAll(datas)
        typeList.add(
            0, FiltrateBean(
                name = "全部类型",
                selected = true
            )
        )
        mAdapter.setNewInstance(typeList)
        mRightAdapter.setNewInstance(ArrayList())
    }
}

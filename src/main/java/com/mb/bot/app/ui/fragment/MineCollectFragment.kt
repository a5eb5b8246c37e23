/*
 * Shows a refreshable list of collected items of one kind, model essays or materials, chosen by
 * the "type" argument that newInstance stores. initView attaches the matching adapter, wires
 * pull-to-refresh and load-more to the view model with the host activity's key, then starts the
 * first load through onLoadRetry. Tapping a row's imageMore view records selectPosition and asks
 * the view model to add or remove the favourite. The result observers flip isFavorites on that row
 * and post it to a shared LiveDataEvent stream, which this fragment also observes to redraw rows
 * with the same id.
 */
package com.mb.bot.app.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.mb.bot.app.R
import com.mb.bot.app.base.BaseFragment
import com.mb.bot.app.data.enum_.DocType
import com.mb.bot.app.databinding.FragmentMineCollectBinding
import com.mb.bot.app.ext.LiveDataEvent
import com.mb.bot.app.ui.activity.InformationDetailActivity
import com.mb.bot.app.ui.activity.MineCollectActivity
import com.mb.bot.app.ui.adapter.CollectMaterialAdapter
import com.mb.bot.app.ui.adapter.CollectModelEssayAdapter
import com.mb.bot.app.ui.viewmodel.SearchViewModel
import com.wc.bot.lib_base.ext.loadListSuccess
import com.wc.bot.lib_base.ext.loadMore
import com.wc.bot.lib_base.ext.refresh
import com.wc.bot.lib_base.ext.toast

/**
 *   introduce :  我的收藏
 */
class MineCollectFragment :
    BaseFragment<SearchViewModel, FragmentMineCollectBinding>() {

    /**
     * Empty until initView reads the "type" argument; every branch below compares it with a
     * DocType type string.
     */
    var mType: String = ""
    var modelEssayAdapter = CollectModelEssayAdapter()
    var materialAdapter = CollectMaterialAdapter()
    /**
     * The add and delete result observers read this, so it must still point at the clicked row
     * when the reply arrives.
     */
    var selectPosition = 0

    /**
     * Falls back to an empty key when the host is any activity other than MineCollectActivity.
     */
    fun getKey(): String {
        val activity = activity
        return if (activity is MineCollectActivity) {
            activity.key
        } else ""
    }

    companion object {
        fun newInstance(type: String): MineCollectFragment {
            val fragment = MineCollectFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The "!!" throws when the fragment was built without the "type" argument, so instances
        // should come from newInstance.
        mType = arguments?.getString("type")!!
        if (mType == DocType.ModelEssay.type) {
            mBind.recycler.layoutManager = LinearLayoutManager(requireContext())
            mBind.recycler.adapter = modelEssayAdapter
            modelEssayAdapter.addChildClickViewIds(R.id.imageMore)
            modelEssayAdapter.setOnItemChildClickListener { adapter, view, position ->
                selectPosition = position
                // An isFavorites of 1 means the row is already collected, so the click removes it;
                // any other value adds it.
                if (modelEssayAdapter.data[position].isFavorites == 1)
                    mViewModel.collectDelete(modelEssayAdapter.data[position].id, mType)
                else mViewModel.collectAdd(modelEssayAdapter.data[position].id, mType)
            }
            modelEssayAdapter.setOnItemClickListener { _, _, position ->
                InformationDetailActivity.startAction(
                    requireContext(),
                    DocType.ModelEssay.type,
                    modelEssayAdapter.data[position]
                )
            }
            // Refresh passes true and load-more passes false, and both read the key at call time,
            // so a changed key applies on the next pull.
            mBind.smartRefresh.refresh {
                mViewModel.myCollectModelEssay(getKey(), true)
            }.loadMore {
                mViewModel.myCollectModelEssay(getKey(), false)
            }

        } else if (mType == DocType.Material.type) {
            mBind.recycler.layoutManager = LinearLayoutManager(requireContext())
            mBind.recycler.adapter = materialAdapter
            materialAdapter.addChildClickViewIds(R.id.imageMore)
            materialAdapter.setOnItemChildClickListener { adapter, view, position ->
                selectPosition = position
                if (materialAdapter.data[position].isFavorites == 1)
                    mViewModel.collectDelete(
                        materialAdapter.data[position].id,
                        mType
                    )
                else mViewModel.collectAdd(materialAdapter.data[position].id, mType)
            }
            materialAdapter.setOnItemClickListener { _, _, position ->
                InformationDetailActivity.startAction(
                    requireContext(),
                    DocType.Material.type,
                    materialBean = materialAdapter.data[position]
                )
            }
            mBind.smartRefresh.refresh {
                mViewModel.myCollectMaterial(getKey(), true)
            }.loadMore {
                mViewModel.myCollectMaterial(getKey(), false)
            }
        }
        // Runs the first load once the adapter for this type is attached.
        onLoadRetry()
    }

    override fun initObserver() {
        super.initObserver()
        LiveDataEvent.modelEssayEvent.observe(this) {
            if (mType == DocType.ModelEssay.type) {
                // Rows are matched by id, so an update posted from any screen replaces each
                // matching row with the posted object and redraws it.
                modelEssayAdapter.data.forEachIndexed { index, item ->
                    if (item.id == it.id) {
                        modelEssayAdapter.data[index] = it
                        modelEssayAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
        LiveDataEvent.materialEvent.observe(this) {
            if (mType == DocType.Material.type) {
                materialAdapter.data.forEachIndexed { index, item ->
                    if (item.id == it.id) {
                        materialAdapter.data[index] = it
                        materialAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
        // Each loaded list goes to loadListSuccess together with the smartRefresh layout.
        mViewModel.modelEssayData.observe(this) {
            modelEssayAdapter.loadListSuccess(it, mBind.smartRefresh)
        }
        mViewModel.materialData.observe(this) {
            materialAdapter.loadListSuccess(it, mBind.smartRefresh)
        }
        mViewModel.collectDeleteData.observe(this) {
            toast("取消收藏成功")
            // Any type other than ModelEssay is treated as Material. The row is posted rather than
            // redrawn here, and the modelEssayEvent observer above then calls notifyItemChanged
            // for it.
            if (mType == DocType.ModelEssay.type) {
                modelEssayAdapter.data[selectPosition].isFavorites = 0
                LiveDataEvent.modelEssayEvent.postValue(modelEssayAdapter.data[selectPosition])
            } else {
                materialAdapter.data[selectPosition].isFavorites = 0
                LiveDataEvent.materialEvent.postValue(materialAdapter.data[selectPosition])
            }
        }
        mViewModel.collectAddData.observe(this) {
            toast("收藏成功")
            if (mType == DocType.ModelEssay.type) {
                modelEssayAdapter.data[selectPosition].isFavorites = 1
                LiveDataEvent.modelEssayEvent.postValue(modelEssayAdapter.data[selectPosition])
            } else {
                materialAdapter.data[selectPosition].isFavorites = 1
                LiveDataEvent.materialEvent.postValue(materialAdapter.data[selectPosition])
            }
        }
    }

    override fun onLoadRetry() {
        super.onLoadRetry()
        if (mType == DocType.ModelEssay.type) {
            // Only this initial and retry path passes the third argument as true.
            mViewModel.myCollectModelEssay(getKey(), true, true)
        } else {
            mViewModel.myCollectMaterial(getKey(), true, true)
        }
    }
}

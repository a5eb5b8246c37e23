/*
 * Shows one of three information lists picked by the "type" argument: recommended items, model
 * essays or source material. initView reads the type, fills or wires the left category list and
 * the refresh and load-more handlers for that mode, sets up both content lists, and then calls
 * onLoadRetry for the first request. The chosen category is kept only as the selected flag on the
 * category adapter's items. Refresh, load-more and retry read the first selected item and pass its
 * tagType or id to the view model. In material mode the categories arrive through
 * listByTagTypeData, whose observer reselects the item at oneIndex and then searches with that
 * item's id in tag.
 */
package com.mb.bot.app.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mb.bot.app.base.BaseFragment
import com.mb.bot.app.cache.TokenCache
import com.mb.bot.app.data.enum_.DocType
import com.mb.bot.app.data.enum_.InformationType
import com.mb.bot.app.data.response.FiltrateBean
import com.mb.bot.app.data.response.MaterialBean
import com.mb.bot.app.data.response.ModelEssayBean
import com.mb.bot.app.databinding.FragmentInformationTypeBinding
import com.mb.bot.app.ui.activity.InformationDetailActivity
import com.mb.bot.app.ui.adapter.ModelEssayAdapter
import com.mb.bot.app.ui.adapter.OneRecyclerAdapter
import com.mb.bot.app.ui.adapter.SourceMaterialAdapter
import com.mb.bot.app.ui.viewmodel.InformationViewModel
import com.mb.bot.app.utils.VerifyUtil
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.loadListSuccess
import com.wc.bot.lib_base.ext.loadMore
import com.wc.bot.lib_base.ext.refresh
import com.wc.bot.lib_base.ext.visible

class InformationTypeFragment : BaseFragment<InformationViewModel, FragmentInformationTypeBinding>() {

    companion object {
        /**
         * The type is stored under the "type" key, and initView reads it back with !!, so the
         * fragment must be made through this method or given the same argument.
         */
        fun newInstance(type: String): InformationTypeFragment {
            val fragment = InformationTypeFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    //加载视图
    override fun getLoadingView(): View {
        return mBind.smartRefresh
    }

    /**
     * This is the category position last clicked in material mode. The listByTagTypeData observer
     * reads it to reselect that position after the list is loaded again, so it must be a valid
     * index in the new list.
     */
    var oneIndex = 0

    /**
     * Sends the first request for the current mode again. In model essay mode it searches only
     * when categories exist, using the selected item's tagType as docType. In material mode it
     * copies the selected id into tag and asks for the category list, and the observer then runs
     * the search.
     */
    override fun onLoadRetry() {
        super.onLoadRetry()
        if (mType == InformationType.Recommend.type) {
            mViewModel.getRecommend("")
        } else if (mType == InformationType.ModelEssay.type) {
            if (oneRecyclerAdapter.data.isNotEmpty()) {
                // filter{ }[0] needs at least one selected item. The click handlers and the
                // observer clear every flag and then set exactly one.
                val filtrateBean = oneRecyclerAdapter.data.filter { it.selected }[0]
                mViewModel.materialSearch("", ArrayList(), true, true, filtrateBean.tagType)
            }
        } else {
            if (oneRecyclerAdapter.data.isNotEmpty()) {
                val filtrateBean = oneRecyclerAdapter.data.filter { it.selected }[0]
                tag.clear()
                tag.add(filtrateBean.id)
            }
            mViewModel.listByTagType(3, 1, 0)
        }
    }

    val modelEssayAdapter: ModelEssayAdapter by lazy { ModelEssayAdapter() }

    val sourceMaterialAdapter: SourceMaterialAdapter by lazy { SourceMaterialAdapter() }

    val oneRecyclerAdapter: OneRecyclerAdapter by lazy { OneRecyclerAdapter() }

    var oneRecyclerBeans = ArrayList<FiltrateBean>()
    var modelEssayBeans = ArrayList<ModelEssayBean>()
    var materialBeans = ArrayList<MaterialBean>()

    /**
     * Holds the category ids sent to famousQuotesSearch. Each material path clears it and adds a
     * single id before searching.
     */
    var tag = ArrayList<String>()

    var mType = ""

    override fun initView(savedInstanceState: Bundle?) {
        mType = arguments?.getString("type")!!

        if (mType == InformationType.Recommend.type) {
            initRecommendView()
        } else if (mType == InformationType.ModelEssay.type) {
            initModelEssayView()
        } else {
            initSourceMaterialView()
        }

        // Both content lists are always wired up. Each mode shows one of them and hides the other
        // with visible and gone.
        mBind.oneRecyclerView.layoutManager =
            LinearLayoutManager(mBind.oneRecyclerView.context, RecyclerView.VERTICAL, false)
        mBind.oneRecyclerView.adapter = oneRecyclerAdapter

        mBind.rvInformation.layoutManager =
            LinearLayoutManager(mBind.rvInformation.context, RecyclerView.VERTICAL, false)
        mBind.rvInformation.adapter = modelEssayAdapter

        mBind.rvInformation2.layoutManager =
            LinearLayoutManager(mBind.rvInformation2.context, RecyclerView.VERTICAL, false)
        mBind.rvInformation2.adapter = sourceMaterialAdapter

        // Without a stored token the click opens the login screen. Otherwise it opens the detail
        // screen with the tapped essay bean.
        modelEssayAdapter.setOnItemClickListener { adapter, view, position ->
            if (TokenCache.getToken().isNullOrEmpty()) {
                VerifyUtil.jumpToLoginActivity(requireContext())
            } else {
                val modelEssayBean = modelEssayAdapter.data[position]
                InformationDetailActivity.startAction(
                    requireContext(),
                    DocType.ModelEssay.type, modelEssayBean
                )
            }
        }

        sourceMaterialAdapter.setOnItemClickListener { adapter, view, position ->
            if (TokenCache.getToken().isNullOrEmpty()) {
                VerifyUtil.jumpToLoginActivity(requireContext())
            } else {
                val materialBean = sourceMaterialAdapter.data[position]
                InformationDetailActivity.startAction(
                    requireContext(),
                    DocType.Material.type, materialBean = materialBean
                )
            }
        }

        // The first load of each mode starts here, after the init method for that mode has set up
        // its handlers and categories.
        onLoadRetry()

    }

    //推荐
    private fun initRecommendView() {
        // Recommend mode turns off paging, so only pull-to-refresh fetches again.
        mBind.smartRefresh.setEnableLoadMore(false)
        mBind.smartRefresh.refresh {
            mViewModel.getRecommend("")
        }

        mBind.rvInformation.visible()
        mBind.rvInformation2.gone()

        // There are two fixed local categories and the first starts selected. Clicking one only
        // switches which content list is visible and sends no request: position 0 shows essays,
        // and any other position shows material.
        oneRecyclerBeans.add(
            FiltrateBean("", 1, "", "范文", "", "", "", "", "", "", 1, 1, 0, true)
        )
        oneRecyclerBeans.add(
            FiltrateBean("", 2, "", "素材", "", "", "", "", "", "", 1, 1, 0, false)
        )

        oneRecyclerAdapter.setNewInstance(oneRecyclerBeans)
        oneRecyclerAdapter.notifyDataSetChanged()
        oneRecyclerAdapter.setOnItemClickListener { adapter, view, position ->
            for (i in oneRecyclerAdapter.data) {
                i.selected = false
            }
            oneRecyclerAdapter.data[position].selected = true
            oneRecyclerAdapter.notifyDataSetChanged()
            if (position == 0) {
                mBind.rvInformation.visible()
                mBind.rvInformation2.gone()
            } else {
                mBind.rvInformation.gone()
                mBind.rvInformation2.visible()
            }
        }
    }

    //范文
    private fun initModelEssayView() {

        // Refresh passes true and load-more passes false as the refresh flag. Both take docType
        // from the tagType of the selected category.
        mBind.smartRefresh.refresh {
            val filtrateBean = oneRecyclerAdapter.data.filter { it.selected }[0]
            mViewModel.materialSearch("", ArrayList(), true, docType = filtrateBean.tagType)
        }.loadMore {
            val filtrateBean = oneRecyclerAdapter.data.filter { it.selected }[0]
            mViewModel.materialSearch("", ArrayList(), false, docType = filtrateBean.tagType)
        }

        // This first search runs with docType 1 and the current tag, before the two categories
        // below are added.
        mViewModel.materialSearch("", tag, true, docType = 1)

        mBind.rvInformation.visible()
        mBind.rvInformation2.gone()

        oneRecyclerBeans.add(
            FiltrateBean("", 1, "", "法定公文", "", "", "", "", "", "", 1, 1, 0, true)
        )
        oneRecyclerBeans.add(
            FiltrateBean("", 2, "", "事务性公文", "", "", "", "", "", "", 1, 1, 0, false)
        )
        oneRecyclerAdapter.setNewInstance(oneRecyclerBeans)
        oneRecyclerAdapter.notifyDataSetChanged()
        // Changing category marks the new one and then calls onLoadRetry, which searches again
        // with that category's tagType.
        oneRecyclerAdapter.setOnItemClickListener { adapter, view, position ->
            for (i in oneRecyclerAdapter.data) {
                i.selected = false
            }
            oneRecyclerAdapter.data[position].selected = true
            oneRecyclerAdapter.notifyDataSetChanged()

            onLoadRetry()
        }
    }

    //素材
    private fun initSourceMaterialView() {

        showErrorUi("网络似乎有问题")


        // Before every page request, refresh and load-more rebuild tag from the selected
        // category's id.
        mBind.smartRefresh.refresh {
            val filtrateBean = oneRecyclerAdapter.data.filter { it.selected }[0]
            tag.clear()
            tag.add(filtrateBean.id)
            mViewModel.famousQuotesSearch("", tag, true)
        }.loadMore {
            val filtrateBean = oneRecyclerAdapter.data.filter { it.selected }[0]
            tag.clear()
            tag.add(filtrateBean.id)
            mViewModel.famousQuotesSearch("", tag, false)
        }

        // The first call after creation runs with whatever tag holds, which is empty because
        // onLoadRetry only fills tag later in initView.
        mViewModel.famousQuotesSearch("", tag, true)

        mBind.rvInformation2.visible()
        mBind.rvInformation.gone()

        // A click records the position in oneIndex, so a later category reload reselects it. It
        // then refreshes the search with loadingXml set.
        oneRecyclerAdapter.setOnItemClickListener { adapter, view, position ->
            for (i in oneRecyclerAdapter.data) {
                i.selected = false
            }
            oneRecyclerAdapter.data[position].selected = true
            oneRecyclerAdapter.notifyDataSetChanged()
            oneIndex = position
            tag.clear()
            tag.add(oneRecyclerAdapter.data[position].id)
            mViewModel.famousQuotesSearch("", tag, isRefresh = true, loadingXml = true)
        }
    }

    override fun initObserver() {
        super.initObserver()
        // The records are kept in modelEssayBeans, and the whole result is passed to
        // loadListSuccess together with smartRefresh.
        mViewModel.modelEssayData.observe(this) {
            modelEssayBeans = it.records
            modelEssayAdapter.loadListSuccess(it, mBind.smartRefresh)
        }

        mViewModel.materialData.observe(this) {
            materialBeans = it.records
            sourceMaterialAdapter.loadListSuccess(it, mBind.smartRefresh)
        }

        // An empty category list is ignored. Otherwise the selection is reset to oneIndex. For
        // example, with oneIndex 2 the third category is marked, its id becomes the only entry in
        // tag, and a refresh search is made for it.
        mViewModel.listByTagTypeData.observe(this) {
            if (it.isNotEmpty()) {
                for (i in it) {
                    i.selected = false
                }
                it[oneIndex].selected = true
                oneRecyclerAdapter.setNewInstance(it)
                oneRecyclerAdapter.notifyDataSetChanged()
                tag.clear()
                tag.add(it[oneIndex].id)
                mViewModel.famousQuotesSearch("", tag, isRefresh = true, loadingXml = true)
            }
        }
    }
}

/*
 * Shows the signed-in user's collected model essays and materials in two lists and switches
 * between a sign-in prompt, an empty state and the content. On start, and again whenever a
 * LoginStateMessage arrives over EventBus, the fragment reads the token from TokenCache. A present
 * token leads to onLoadRetry, which asks SearchViewModel for the collection. The view model's
 * mineCollectSize result then picks the visible panels and fills both adapters from modelEssayData
 * and materialData. LiveDataEvent notifications and pull-to-refresh re-run the same fetch, and the
 * EventBus registration made in initView is released in onDestroy.
 */
package com.mb.bot.app.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.mb.bot.app.base.BaseFragment
import com.mb.bot.app.cache.TokenCache
import com.mb.bot.app.data.enum_.DocType
import com.mb.bot.app.data.message.LoginStateMessage
import com.mb.bot.app.databinding.FragmentHomeCollectBinding
import com.mb.bot.app.ext.LiveDataEvent
import com.mb.bot.app.ui.activity.InformationDetailActivity
import com.mb.bot.app.ui.activity.MineCollectActivity
import com.mb.bot.app.ui.adapter.CollectMaterialAdapter
import com.mb.bot.app.ui.adapter.CollectModelEssayAdapter
import com.mb.bot.app.ui.viewmodel.SearchViewModel
import com.mb.bot.app.utils.VerifyUtil
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.isGone
import com.wc.bot.lib_base.ext.refresh
import com.wc.bot.lib_base.ext.visible
import com.wc.bot.lib_base.net.LoadStatusEntity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeCollectFragment : BaseFragment<SearchViewModel, FragmentHomeCollectBinding>() {

    var selectPosition = 0
    /**
     * Both adapters are built on first use in initView, and later results replace their data
     * rather than the adapter.
     */
    val modelEssayAdapter by lazy { CollectModelEssayAdapter(false) }
    val sourceMaterialAdapter by lazy { CollectMaterialAdapter(false) }

    override fun initView(savedInstanceState: Bundle?) {
        // initView can run again while the fragment is still registered, and EventBus throws if
        // the same subscriber registers twice.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mBind.recyclerViewModelEssay.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = modelEssayAdapter
        }
        // The tapped item comes from the adapter's current data, and the DocType value tells the
        // detail screen which kind it is.
        modelEssayAdapter.setOnItemClickListener { adapter, view, position ->
            InformationDetailActivity.startAction(requireContext(), DocType.ModelEssay.type,
                modelEssayAdapter.data[position]
            )
        }
        mBind.recyclerViewMaterial.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = sourceMaterialAdapter
        }
        sourceMaterialAdapter.setOnItemClickListener { adapter, view, position ->
            InformationDetailActivity.startAction(requireContext(), DocType.Material.type, materialBean = sourceMaterialAdapter.data[position]
            )
        }

        // Pull-to-refresh repeats the collection request; load-more is off because nothing here
        // pages.
        mBind.smartRefresh.refresh { mViewModel.getMineCollect() }
        mBind.smartRefresh.setEnableLoadMore(false)
        mBind.llModelEssayMore.setOnClickListener {
            MineCollectActivity.startAction(requireContext())
        }
        // The material link passes 1, while the essay link uses the default argument.
        mBind.llMaterialMore.setOnClickListener {
            MineCollectActivity.startAction(requireContext(),1)
        }
        mBind.imageUnlogin.setOnClickListener {
            VerifyUtil.jumpToLoginActivity(requireContext())
        }
        // Tapping the empty-state image retries the request.
        mBind.imageEmpty.setOnClickListener {
            onLoadRetry()
        }

        loginStateInitView()
    }

    /**
     * MAIN thread mode lets the handler change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginStateMessage) {
        loginStateInitView()
    }

    private fun loginStateInitView(){
        val token = TokenCache.getToken()
        // A null or empty token counts as signed out, so only the sign-in prompt is shown and no
        // request is made.
        if(token.isNullOrEmpty()){
            mBind.smartRefresh.gone()
            mBind.imageEmpty.gone()
            mBind.scrollViewEmpty.gone()
            mBind.imageUnlogin.visible()
            mBind.scrollViewUnlogin.visible()
        }else{
            mBind.smartRefresh.visible()
            mBind.imageEmpty.gone()
            mBind.scrollViewEmpty.gone()
            mBind.imageUnlogin.gone()
            mBind.scrollViewUnlogin.gone()
            // Signed in: the content container is shown at once, and the final panels are chosen
            // when mineCollectSize reports.
            onLoadRetry()
        }
    }

    override fun initObserver() {
        super.initObserver()
        LiveDataEvent.modelEssayEvent.observe(this){
            onLoadRetry()
        }
        LiveDataEvent.materialEvent.observe(this){
            onLoadRetry()
        }
        mViewModel.mineCollectSize.observe(this) {
            // The spinner is stopped before branching so that both the empty and non-empty results
            // end the refresh.
            mBind.smartRefresh.finishRefresh()
            if(it > 0){
                // The container is hidden only after an earlier empty or signed-out state, so this
                // restores the content layout.
                if(mBind.smartRefresh.isGone){
                    mBind.smartRefresh.visible()
                    mBind.imageEmpty.gone()
                    mBind.scrollViewEmpty.gone()
                    mBind.imageUnlogin.gone()
                    mBind.scrollViewUnlogin.gone()
                }

                val modelEssayList = mViewModel.modelEssayData.value?.pageData
                // Each section hides when its own list is empty, so a total of 3 with no essays
                // shows only the materials section.
                if (modelEssayList!!.size > 0) {
                    mBind.llModelEssay.visible()
                    modelEssayAdapter.setNewInstance(modelEssayList)
                } else {
                    mBind.llModelEssay.gone()
                }

                val materialList = mViewModel.materialData.value?.pageData
                if (materialList!!.size > 0) {
                    mBind.llMaterial.visible()
                    sourceMaterialAdapter.setNewInstance(materialList)
                } else {
                    mBind.llMaterial.gone()
                }
            }else{
                // A total of zero switches to the empty state, whose image retries on tap.
                mBind.smartRefresh.gone()
                mBind.imageEmpty.visible()
                mBind.scrollViewEmpty.visible()
                mBind.imageUnlogin.gone()
                mBind.scrollViewUnlogin.gone()
            }
        }
    }

    override fun onRequestEmpty(loadStatus: LoadStatusEntity) {
        super.onRequestEmpty(loadStatus)
    }

    override fun onLoadRetry() {
        mViewModel.getMineCollect()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This matches the registration made in initView, so a destroyed fragment gets no more
        // login messages.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

}

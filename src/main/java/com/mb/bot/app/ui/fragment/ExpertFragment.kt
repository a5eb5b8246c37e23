/*
 * Shows two three-column grids of expert entries under two tabs. A user with a token can toggle an
 * entry's favorite state or open a dialog; a user without one is sent to login. Loading runs in
 * two steps: the first response fills the second grid, and the observer then requests the list for
 * the first grid. selectTitle tracks the visible tab and selectPosition the tapped row, and the
 * favorite responses read both to find the entry to update. A login state event resets the tabs
 * and restarts the two-step load.
 */
package com.mb.bot.app.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.mb.bot.app.R
import com.mb.bot.app.base.BaseFragment
import com.mb.bot.app.cache.TokenCache
import com.mb.bot.app.data.message.LoginStateMessage
import com.mb.bot.app.data.response.ExpertInfoBean
import com.mb.bot.app.databinding.FragmentExpertBinding
import com.mb.bot.app.ui.adapter.ExpertInfoAdapter
import com.mb.bot.app.ui.viewmodel.ExpertViewModel
import com.mb.bot.app.utils.VerifyUtil
import com.mb.bot.app.widget.CenterExpertDialog
import com.wc.bot.lib_base.ext.inVisible
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible
import com.wc.bot.lib_base.net.LoadStatusEntity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExpertFragment : BaseFragment<ExpertViewModel, FragmentExpertBinding>() {

    /**
     * Both adapters have the same type. Each one's role comes from the RecyclerView it is attached
     * to and the load response that fills it.
     */
    private val mStatutoryAdapter by lazy { ExpertInfoAdapter() }
    private val mStandardAdapter by lazy { ExpertInfoAdapter() }

    /**
     * Index of the last tapped favorite control. handleItemClick sets it before sending the
     * request, so the response observers can find the same row.
     */
    private var selectPosition =-1

    /**
     * The favorite observers also read this value to choose an adapter, so it must track the grid
     * that is shown.
     */
    private var selectTitle = 1 //1: rvExpert / mStatutoryAdapter, 2: rvExpert2 / mStandardAdapter

    /**
     * Set back to true by resetView, so the next onLoadRetry starts the two-step load again.
     */
    private var isFirst =true

    override fun initView(savedInstanceState: Bundle?) {
        registerEventBus()
        setupTopView()
        mBind.rvExpert.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = mStatutoryAdapter
        }
        mBind.rvExpert2.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = mStandardAdapter
        }
        // Tab handlers act only when switching tabs; tapping the active tab does nothing. The
        // hidden grid is made invisible, so it still takes its layout space.
        mBind.clMissive.setOnClickListener {
            if(selectTitle == 2){
                selectTitle = 1
                mBind.tvMissive.setTextColor(Color.parseColor("#111E36"))
                mBind.tvApply.setTextColor(Color.parseColor("#666D7F"))
                mBind.ivMissive.visible()
                mBind.ivApply.inVisible()
                mBind.rvExpert.visible()
                mBind.rvExpert2.inVisible()
            }
        }
        mBind.clApply.setOnClickListener {
            if(selectTitle == 1){
                selectTitle = 2
                mBind.tvApply.setTextColor(Color.parseColor("#111E36"))
                mBind.tvMissive.setTextColor(Color.parseColor("#666D7F"))
                mBind.ivMissive.inVisible()
                mBind.ivApply.visible()
                mBind.rvExpert.inVisible()
                mBind.rvExpert2.visible()
            }
        }
        // Both adapters get the same handlers; the adapter is passed in so each lookup reads its
        // own data.
        setChildClickListener(mStatutoryAdapter)
        setItemClickListener(mStatutoryAdapter)
        setChildClickListener(mStandardAdapter)
        setItemClickListener(mStandardAdapter)
        // The error state stays until the list observer calls showSuccessUi.
        showErrorUi("网络似乎有问题")
        onLoadRetry()
        // Assigns the lateinit dialog. The item click handler uses it, so this must run before any
        // row can be tapped.
        initDialog()
    }

    /**
     * Without a token, any child click opens login. With a token, only clLove toggles the
     * favorite. The cast to ExpertInfoBean is needed because the adapter arrives star-typed.
     */
    private fun setChildClickListener(mAdapter: BaseQuickAdapter<*, *>) {
        mAdapter.addChildClickViewIds(R.id.clLove)
        mAdapter.setOnItemChildClickListener { _, view, i ->
            val token = TokenCache.token
            if (!token.isNullOrEmpty()) {
                if (view.id == R.id.clLove) {
                    val data = mAdapter.data[i] as ExpertInfoBean
                    handleItemClick(data, i)
                }
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
        }
    }

    /**
     * Every row tap opens the same dialog, whatever the position, as long as a token is present.
     */
    private fun setItemClickListener(mAdapter: BaseQuickAdapter<*, *>) {
        mAdapter.setOnItemClickListener { _, _, _ ->
            val token = TokenCache.token
            if (!token.isNullOrEmpty()) {
                centerExpertDialog.show()
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
        }
    }

    /**
     * An isFavorites of 1 sends a delete request, and any other value sends an add request. The
     * local flag changes only when the matching response arrives.
     */
    private fun handleItemClick(item: ExpertInfoBean, position: Int) {
        selectPosition = position
        if (item.isFavorites == 1) {
            mViewModel.collectDelete(item.id,"1")
        } else {
            mViewModel.collectAdd(item.id,"1")
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    /**
     * The guard stops a second registration if initView runs again on the same instance.
     */
    private fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Sizes the top spacer view to the status bar height. Assigning layoutParams back to the view
     * makes it apply the new height.
     */
    private fun setupTopView() {
        mBind.view.layoutParams.also {
            it.height = BarUtils.getStatusBarHeight()
        }.let {
            mBind.view.layoutParams = it
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginStateMessage) {
        // resetView must run first, so that isFirst is true and this retry asks for type 2.
        resetView()
        onLoadRetry()
    }

    private fun resetView(){
        isFirst =true
        selectTitle =1
        mBind.tvMissive.setTextColor(Color.parseColor("#111E36"))
        mBind.ivMissive.visible()
        mBind.tvApply.setTextColor(Color.parseColor("#666D7F"))
        mBind.ivApply.inVisible()
        mBind.rvExpert.visible()
        mBind.rvExpert2.inVisible()
    }

    override fun onRequestEmpty(loadStatus: LoadStatusEntity) {
       super.onRequestEmpty(loadStatus)
    }

    private lateinit var centerExpertDialog: CenterExpertDialog

    private fun initDialog(){
        centerExpertDialog = XPopup.Builder(requireContext()).dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(CenterExpertDialog(requireContext())) as CenterExpertDialog
    }

    /**
     * The loading state is shown over the first grid only.
     */
    override fun getLoadingView(): View {
        return mBind.rvExpert
    }

    /**
     * isFirst drives a two-step load: the first call requests type 2 for the second list, and its
     * response triggers a second call for type 1, filling the first list. A retry after that asks
     * for type 1 again, whichever tab is shown.
     */
    override fun onLoadRetry() {
       super.onLoadRetry()
        if(isFirst) {
            mViewModel.getExpertList(2)
        }else{
            mViewModel.getExpertList(1)
        }
    }

    override fun initObserver() {
       super.initObserver()
        mViewModel.expertList.observe(this) {
            // The first response (type 2) fills the second list, then the first list is requested
            if(isFirst){
                isFirst =false
                mStandardAdapter.setNewInstance(it)
                onLoadRetry()
            }else{
                mStatutoryAdapter.setNewInstance(it)
            }
            showSuccessUi()
        }
        // Picks the adapter from the tab shown when the response arrives, and the row from
        // selectPosition. It then sets isFavorites to 1 locally and redraws only that row.
        mViewModel.collectAddData.observe(this) {
           val mAdapter = if(selectTitle ==1) mStatutoryAdapter else mStandardAdapter
            val clickData = mAdapter.data[selectPosition]
            clickData.isFavorites = 1
            mAdapter.notifyItemChanged(selectPosition)
            toast("收藏成功")
        }
        // Mirrors the add observer: it sets isFavorites to 0 on the same adapter and row.
        mViewModel.collectDeleteData.observe(this) {
            val mAdapter =if(selectTitle ==1) mStatutoryAdapter else mStandardAdapter
            val clickData = mAdapter.data[selectPosition]
            clickData.isFavorites = 0
            mAdapter.notifyItemChanged(selectPosition)
            toast("取消收藏成功")
        }
    }

}

/*
 * Shows the signed-in user's document list as a paged, pull-to-refresh list and sends per-document
 * actions (open, rename, delete, share on or off) through popup dialogs to SearchViewModel. The
 * token in TokenCache is checked at start and again on each LoginStateMessage from EventBus, and
 * it decides whether the list, a sign-in image or the empty view shows. Each action first stores
 * the tapped row in selectPosition. The ViewModel's result LiveData are then applied to that same
 * row, so the list must not shift between a request and its result.
 */
package com.mb.bot.app.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.mb.bot.app.R
import com.mb.bot.app.base.BaseFragment
import com.mb.bot.app.cache.TokenCache
import com.mb.bot.app.data.enum_.WebType
import com.mb.bot.app.data.message.LoginStateMessage
import com.mb.bot.app.databinding.FragmentHomeDocBinding
import com.mb.bot.app.ext.LiveDataEvent
import com.mb.bot.app.ui.activity.DocWebViewActivity
import com.mb.bot.app.ui.adapter.DocAdapter
import com.mb.bot.app.ui.viewmodel.SearchViewModel
import com.mb.bot.app.utils.VerifyUtil
import com.mb.bot.app.widget.DocActionDialog
import com.mb.bot.app.widget.DocShareDialog
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.isGone
import com.wc.bot.lib_base.ext.loadListSuccess
import com.wc.bot.lib_base.ext.loadMore
import com.wc.bot.lib_base.ext.refresh
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible
import com.wc.bot.lib_base.net.LoadStatusEntity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeDocFragment : BaseFragment<SearchViewModel, FragmentHomeDocBinding>() {

    val mAdapter by lazy {
        DocAdapter()
    }
    lateinit var deleteDialog: ConfirmPopupView
    lateinit var shareDialog: DocShareDialog
    lateinit var editDialog: InputConfirmPopupView
    lateinit var actionDialog: DocActionDialog

    /**
     * Index of the row whose more button was tapped last. Every dialog callback and result
     * observer reads it, so tapping row 3 and renaming updates mAdapter.data[3].
     */
    var selectPosition = 0
    /**
     * Holds the name sent with the last rename request. The renameData observer writes this into
     * the row and does not use the value it receives.
     */
    var rename = ""

    override fun initView(savedInstanceState: Bundle?) {
        // Guarded so a repeated initView does not register the same subscriber twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mBind.apply {
            // 初始化recyclerview
            recycler.layoutManager = LinearLayoutManager(requireContext())
            recycler.adapter = mAdapter
            //添加item事件点击
            mAdapter.addChildClickViewIds(R.id.imageMore)
            mAdapter.setOnItemChildClickListener { _, _, position ->
                selectPosition = position
                showActionDialog()
            }
            mAdapter.setOnItemClickListener { _, _, position ->
                DocWebViewActivity.startAction(
                    requireContext(),
                    WebType.Detail.type,
                    mAdapter.data[position].id
                )
            }
            // 初始化刷新
            smartRefresh.refresh {
                // Both calls pass an empty first argument. The boolean is true for a
                // pull-to-refresh and false for load-more.
                mViewModel.getMyDoc("", true)
            }.loadMore {
                mViewModel.getMyDoc("", false)
            }
            image.setOnClickListener {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
            loadingEmptyImg.setOnClickListener {
                DocWebViewActivity.startAction(requireContext(), WebType.Other.type, "")
            }
            // Sets the initial visibility from the current token before any data arrives.
            loginStateInitView()
        }

    }


    /**
     * Runs on the main thread because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginStateMessage) {
        loginStateInitView()
    }

    private fun loginStateInitView() {
        // A null or empty token counts as signed out. The list is hidden, the sign-in image is
        // shown and no request is made. A present token shows the list and loads the first page
        // through onLoadRetry.
        if (TokenCache.token.isNullOrEmpty()) {
            showSuccessUi()
            mBind.smartRefresh.gone()
            mBind.imageUnlogin.visible()
            mBind.scrollViewEmpty.gone()
        } else {
            mBind.smartRefresh.visible()
            mBind.imageUnlogin.gone()
            mBind.scrollViewEmpty.gone()
            onLoadRetry()
        }
    }

    /**
     * This override and the next two keep the base behaviour but also hide scrollViewEmpty, so the
     * custom empty view only appears through showEmptyUi.
     */
    override fun showSuccessUi() {
        super.showSuccessUi()
        mBind.scrollViewEmpty.gone()
    }

    override fun showLoadingUi() {
        super.showLoadingUi()
        mBind.scrollViewEmpty.gone()
    }

    override fun showErrorUi(errMessage: String) {
        super.showErrorUi(errMessage)
        mBind.scrollViewEmpty.gone()
    }

    /**
     * Does not call super. It marks the status manager as success and shows this layout's own
     * empty scroll view, with the list and sign-in image hidden.
     */
    override fun showEmptyUi() {
        uiStatusManager.showSuccess()
        mBind.smartRefresh.gone()
        mBind.imageUnlogin.gone()
        mBind.scrollViewEmpty.visible()
    }

    override fun getEmptyStateLayout() = object :
        com.wc.bot.lib_base.loadsir.callback.Callback() {

        override fun onCreateView(): Int {
            return R.layout.layout_home_doc_empty
        }

        override fun onReloadEvent(context: Context?, view: View?): Boolean {
            // The context may be null, so it is checked before opening the same WebType.Other page
            // that loadingEmptyImg opens.
            view?.findViewById<AppCompatImageView>(R.id.loading_empty_img)?.setOnClickListener {
                if (context != null)
                    DocWebViewActivity.startAction(context, WebType.Other.type, "")
            }
            return true
        }
    }

    /**
     * 显示更多操作弹框
     */
    private fun showActionDialog() {
        // Built once on first use and only shown after that. Its callbacks read selectPosition
        // when clicked, so they act on the current row.
        if (this::actionDialog.isInitialized) {
            actionDialog.show()
        } else {
            actionDialog = XPopup.Builder(requireContext())
                .moveUpToKeyboard(false)
                .dismissOnTouchOutside(false)
                .asCustom(DocActionDialog(requireContext())) as DocActionDialog
            actionDialog.setEditDocClick {
                // Rebuilt on every use so the prefilled text is the current row's name.
                editDialog = XPopup.Builder(requireContext())
                    .dismissOnTouchOutside(false)
                    .asInputConfirm(
                        "重命名", "",
                        mAdapter.data[selectPosition].name,
                        "点击输入",
                        { text ->
                            if (text.isNullOrEmpty()) {
                                // Empty input only shows a toast and sends no request.
                                toast("请输入您要修改的名称")
                            } else {
                                rename = text //记录输入名称
                                mViewModel.docRename(mAdapter.data[selectPosition].id, text)
                            }
                        },
                        {},
                        R.layout.view_input_popup
                    ) as InputConfirmPopupView
                editDialog.show()
            }
            actionDialog.setDeleteDocClick {
                // Rebuilt on every use. Confirming calls docDelete for the current row, and the
                // row is removed later in the deleteData observer.
                deleteDialog = XPopup.Builder(requireContext())
                    .dismissOnTouchOutside(false)
                    .asConfirm(
                        "删除", "确定要删除该文档？\n删除后30天内可在废纸篓内找回", "取消", "确定",
                        {
                            mViewModel.docDelete(mAdapter.data[selectPosition].id)
                        },
                        {},
                        false,
                        R.layout.view_confim_popup
                    ) as ConfirmPopupView
                deleteDialog.show()
            }
            actionDialog.setShareDocClick {
                showShareDialog()
            }
            actionDialog.show()
        }
    }

    /**
     * 显示分享弹框
     */
    fun showShareDialog() {
        if (this::shareDialog.isInitialized) {
            // The reused dialog is given the current row before showing, because selectPosition
            // may differ from the last time it opened.
            shareDialog.setDocData(mAdapter.data[selectPosition])
            shareDialog.show()
        } else {
            shareDialog = XPopup.Builder(requireContext())
                .moveUpToKeyboard(false)
                .dismissOnTouchOutside(false)
                .asCustom(DocShareDialog(requireContext())) as DocShareDialog
            shareDialog.setShareSwitch {
                // Switch on calls docShare and switch off calls docCloseShare. The results come
                // back through shareData and closeShareData.
                if (it) {
                    mViewModel.docShare(mAdapter.data[selectPosition].id)
                } else {
                    mViewModel.docCloseShare(mAdapter.data[selectPosition].id)
                }
            }
            shareDialog.setDocData(mAdapter.data[selectPosition])
            shareDialog.show()
        }
    }


    override fun initObserver() {
        super.initObserver()
        mViewModel.docData.observe(this) {
            mAdapter.loadListSuccess(it, mBind.smartRefresh)
        }
        LiveDataEvent.docEvent.observe(this) {
            // Any docEvent reloads the list from the first page.
            onLoadRetry()
        }

        mViewModel.renameData.observe(this) {
            mAdapter.data[selectPosition].name = rename
            mAdapter.notifyItemChanged(selectPosition)
        }

        mViewModel.deleteData.observe(this) {
            // Removes the deleted row. Once the last row is gone, the fragment switches to its
            // custom empty view.
            mAdapter.removeAt(selectPosition)
            if (mAdapter.data.isEmpty())
                showEmptyUi()
        }

        mViewModel.shareData.observe(this) {
            // Stores the returned shareId and refreshes the open share dialog so it shows the new
            // state.
            mAdapter.data[selectPosition].shareId = it.shareId //记录shareId
            shareDialog.setDocData(mAdapter.data[selectPosition])
        }

        mViewModel.closeShareData.observe(this) {
            // An empty shareId is what this fragment writes when sharing is turned off.
            mAdapter.data[selectPosition].shareId = "" //置空shareId
            shareDialog.setDocData(mAdapter.data[selectPosition])
        }
    }

    override fun onLoadRetry() {
        // Shows the list again if the empty view or sign-in state hid it, then asks for the first
        // page.
        if (mBind.smartRefresh.isGone)
            mBind.smartRefresh.visible()
        mViewModel.getMyDoc("", true, true)
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        // A failed share request shows its message and turns the dialog switch back off. All other
        // errors go to the base handling.
        if (loadStatus.requestCode == "documentInfo/toShare") {
            toast(loadStatus.errorMessage)
            shareDialog.closeSwitch()
        } else
            super.onRequestError(loadStatus)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guarded to match the conditional registration, so events stop arriving after the
        // fragment is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

}

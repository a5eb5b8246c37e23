/*
 * Shows the user's own documents as a searchable, paged list, with rename, delete and share
 * actions for each row. The submitted search text is kept in key, and every load goes to getMyDoc
 * with it. Tapping a row's more icon sets selectPosition, and every dialog callback and result
 * observer later reads the document at that index. Each dialog is built on first use and then
 * reused. After each successful change, docEvent is posted, and this activity also observes it,
 * which reloads the list.
 */
package com.mb.bot.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.utils.MDUtil.textChanged
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.mb.bot.app.R
import com.mb.bot.app.base.BaseActivity
import com.mb.bot.app.data.enum_.WebType
import com.mb.bot.app.databinding.ActivityMineDocBinding
import com.mb.bot.app.ext.initBack
import com.mb.bot.app.ext.LiveDataEvent
import com.mb.bot.app.ui.adapter.DocAdapter
import com.mb.bot.app.ui.viewmodel.SearchViewModel
import com.mb.bot.app.widget.DocActionDialog
import com.mb.bot.app.widget.DocShareDialog
import com.ruffian.library.widget.RLinearLayout
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.loadListSuccess
import com.wc.bot.lib_base.ext.loadMore
import com.wc.bot.lib_base.ext.refresh
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible
import com.wc.bot.lib_base.net.LoadStatusEntity

//我的稿件
class MineDocActivity : BaseActivity<SearchViewModel, ActivityMineDocBinding>() {
    /**
     * Created on first access. Its data list is the source for every row lookup by selectPosition.
     */
    val mAdapter: DocAdapter by lazy { DocAdapter() }
    lateinit var actionDialog: DocActionDialog
    lateinit var shareDialog: DocShareDialog
    lateinit var editDialog: InputConfirmPopupView
    lateinit var deleteDialog:ConfirmPopupView
    /**
     * Index of the row whose more icon was last tapped. Results are applied to whatever row this
     * points to when they arrive.
     */
    var selectPosition = 0
    /**
     * Last submitted search text. Refresh, load more and retry all query with it, so text typed
     * but not submitted is ignored.
     */
    var key = ""
    /**
     * The rename observer writes this value into the row, not a value from the response.
     */
    var rename = ""

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("我的稿件") {
            finish()
        }

        // Clears the box, so key becomes empty and the reload runs without a search term.
        mBind.imageClean.setOnClickListener {
            mBind.edit.setText("")
            key = mBind.edit.text.toString()
            onLoadRetry()
        }
        // Shows the clear icon only while the box has text.
        mBind.edit.textChanged {
            if (it.isNotEmpty()) {
                mBind.imageClean.visible()
            } else {
                mBind.imageClean.gone()
            }
        }
        mBind.textSearch.setOnClickListener {
            key = mBind.edit.text.toString()
            onLoadRetry()
        }
        // Only the keyboard's search action submits and consumes the event. Other actions return
        // false, so default handling still runs.
        mBind.edit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                key = mBind.edit.text.toString()
                onLoadRetry()
                true
            } else false
        }
        mBind.recycler.layoutManager = LinearLayoutManager(this)
        mBind.recycler.adapter = mAdapter
        // The more icon must be registered here, or its taps never reach the child click listener.
        mAdapter.addChildClickViewIds(R.id.imageMore)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            selectPosition = position
            showActionDialog()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            DocWebViewActivity.startAction(this, WebType.Detail.type,mAdapter.data[position].id)

        }
        // Pull to refresh passes true and load more passes false, both with the current key.
        mBind.smartRefresh.refresh {
            mViewModel.getMyDoc(key, true)
        }
        mBind.smartRefresh.loadMore {
            mViewModel.getMyDoc(key, false)
        }
        // Opens the web page with the Other type and an empty id.
        mBind.rlAdd.setOnClickListener { DocWebViewActivity.startAction(this, WebType.Other.type, "")

        }
        onLoadRetry()
    }
    private fun showActionDialog(){
        // The callbacks below are set once, on the first build, and read selectPosition only when
        // clicked.
        if (this::actionDialog.isInitialized){
            actionDialog.show()
        }else{
            actionDialog = XPopup.Builder(this).moveUpToKeyboard(false).dismissOnTouchOutside(false).asCustom(DocActionDialog(this)) as DocActionDialog
            actionDialog.setEditDocClick{
                // Prefilled with the row's current name. Empty input only shows a toast; other
                // input is stored in rename before the request is sent.
                editDialog = XPopup.Builder(this).dismissOnTouchOutside(false).asInputConfirm("重命名","",mAdapter.data[selectPosition].name,"点击输入",
                    { s ->
                        if (s.isNullOrEmpty()){
                            toast("请输入您要修改的名称")
                        }else{
                            rename = s
                            mViewModel.docRename(mAdapter.data[selectPosition].id,s)
                        }

                    },{},R.layout.view_input_popup)
                editDialog.show()
            }
            actionDialog.setDeleteDocClick {
                // Confirming sends a delete for the selected row's id.
                deleteDialog = XPopup.Builder(this).dismissOnTouchOutside(false).asConfirm("删除","确定要删除该文档？\n删除后30天内可在废纸篓内找回","取消","确定",
                    {
                        mViewModel.docDelete(mAdapter.data[selectPosition].id)
                    },{},false,R.layout.view_confim_popup)
                deleteDialog.show()
            }
            actionDialog.setShareDocClick {
              showShareDialog()
            }
            actionDialog.show()
        }
    }
    fun showShareDialog(){
        // The reused dialog is given the current row each time, because selectPosition may have
        // changed.
        if (this::shareDialog.isInitialized) {
            shareDialog.setDocData(mAdapter.data[selectPosition])
            shareDialog.show()
        } else {
            shareDialog = XPopup.Builder(this).moveUpToKeyboard(false).dismissOnTouchOutside(false).asCustom(DocShareDialog(this)) as DocShareDialog
            // Switching on requests sharing; switching off requests that sharing stop.
            shareDialog.setShareSwitch(){ isCheck ->
                if (isCheck){
                    mViewModel.docShare(mAdapter.data[selectPosition].id)
                }else{
                    mViewModel.docCloseShare(mAdapter.data[selectPosition].id)
                }
            }
            shareDialog.setDocData(mAdapter.data[selectPosition])
            shareDialog.show()
        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.docData.observe(this){
            mAdapter.loadListSuccess(it, mBind.smartRefresh)
        }
        mViewModel.renameData.observe(this){
            // Updates only this row in place, then posts docEvent, which triggers the full reload
            // through the observer below.
            mAdapter.data[selectPosition].name = rename
            mAdapter.notifyItemChanged(selectPosition)
            LiveDataEvent.docEvent.postValue(true)
        }
        mViewModel.deleteData.observe(this){
            // Removes the row locally, and shows the empty view once the last row is gone.
            mAdapter.removeAt(selectPosition)
            if (mAdapter.data.isEmpty()) showEmptyUi()
            LiveDataEvent.docEvent.postValue(true)

        }
        mViewModel.shareData.observe(this){
            // Stores the returned shareId, and refreshes the open share dialog so it shows the new
            // state.
            mAdapter.data[selectPosition].shareId =it.shareId
            shareDialog.setDocData(mAdapter.data[selectPosition])
            LiveDataEvent.docEvent.postValue(true)
        }
        mViewModel.closeShareData.observe(this){
            mAdapter.data[selectPosition].shareId = ""
            shareDialog.setDocData(mAdapter.data[selectPosition])
            LiveDataEvent.docEvent.postValue(true)
        }
        LiveDataEvent.docEvent.observe(this){
            onLoadRetry()
        }
    }
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        // A failed share request only shows its message and flips the switch back. Other failures
        // use the base handling.
        if (loadStatus.requestCode == "documentInfo/toShare"){
            toast(loadStatus.errorMessage)
            shareDialog.closeSwitch()
        }else{
            super.onRequestError(loadStatus)
        }

    }

    /**
     * The region used as the loading and status area.
     */
    override fun getLoadingView(): RLinearLayout {
        return mBind.llList
    }

    /**
     * Reloads from the first page with the current key. The search box, clear button, first load
     * and docEvent all come here.
     */
    override fun onLoadRetry() {
        mViewModel.getMyDoc(key, true,true)
    }

    companion object {
        /**
         * Needs only a Context and passes no extras.
         */
        fun startAction(context: Context) {
            context.startActivity(Intent(context, MineDocActivity::class.java))
        }
    }

}

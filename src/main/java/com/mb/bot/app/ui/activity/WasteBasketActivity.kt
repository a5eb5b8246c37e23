/*
 * Lists recycled documents with search, pull-to-refresh and paging, and lets the user mark rows to
 * delete or restore. The selected flag on each adapter row is the shared selection state.
 * Check-all, uncheck-all and row taps change it, delete and restore read it to build their request
 * lists, and the result observers read it again to remove those rows. After either action the list
 * is removed locally, then reloaded from page one with the current key, and initNullView shows or
 * hides the controls to match.
 */
package com.mb.bot.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.mb.bot.app.R
import com.mb.bot.app.base.BaseActivity
import com.mb.bot.app.data.response.DeleteDocBean
import com.mb.bot.app.data.response.DocBean
import com.mb.bot.app.data.response.idsBean
import com.mb.bot.app.databinding.ActivityWasteBasketBinding
import com.mb.bot.app.ext.LiveDataEvent
import com.mb.bot.app.ext.initBack
import com.mb.bot.app.ui.adapter.WasteBasketAdapter
import com.mb.bot.app.ui.viewmodel.WasteBasketViewModel
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.loadListSuccess
import com.wc.bot.lib_base.ext.loadMore
import com.wc.bot.lib_base.ext.refresh
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible
import com.wc.bot.lib_base.loadsir.callback.Callback

class WasteBasketActivity :
    BaseActivity<WasteBasketViewModel, ActivityWasteBasketBinding>() {

    companion object {
        fun startAction(context: Context) {
            context.startActivity(Intent(context, WasteBasketActivity::class.java))
        }
    }

    val mAdapter by lazy {
        WasteBasketAdapter()
    }
    /**
     * Holds the text from the last search action, not the live field, so refresh, load-more and
     * retries keep using one query until search is pressed again.
     */
    var key = ""
    /**
     * Reused for every delete click and cleared first, so ids from an earlier click are never sent
     * again.
     */
    lateinit var mSelectedArray: ArrayList<idsBean>
    /**
     * A snapshot of the rows taken before removal, so rows can be removed from the adapter data
     * without changing the list being walked.
     */
    lateinit var mRowsCopy: ArrayList<DocBean>
    lateinit var mRestoreArray: ArrayList<DeleteDocBean>

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("废纸篓") { finish() }  //设置返回键可见
        // The lateinit lists are created here, before any listener or observer can touch them.
        mSelectedArray = ArrayList()
        mRestoreArray = ArrayList()
        mRowsCopy = ArrayList()
        mBind.rvWasteBasket.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBind.rvWasteBasket.adapter = mAdapter
        //全选
        mBind.tvCheckAll.setOnClickListener {
            mAdapter.data.forEach {
                it.selected = true
            }
            // A full refresh is used because every row's flag may have changed.
            mAdapter.notifyDataSetChanged()
        }
        //全不选
        mBind.tvUnCheckAll.setOnClickListener {
            mAdapter.data.forEach {
                it.selected = false
            }
            mAdapter.notifyDataSetChanged()
        }
        //刷新 和 加载更多
        mBind.smartRefresh.refresh {
            mViewModel.listRecycle(
                key = key,
                isRefresh = true,
            )
        }.loadMore { mViewModel.listRecycle(key, false) }
        //删除
        mBind.tvDelete.setOnClickListener {
            mSelectedArray.clear()
            mAdapter.data.forEach {
                if (it.selected) {
                    // For example, if 2 of 5 rows are marked, the request carries 2 idsBean
                    // entries.
                    mSelectedArray.add(idsBean(it.id))
                }
            }
            // No request is made when nothing is marked.
            if (mSelectedArray.isNotEmpty()) mViewModel.deleteById(mSelectedArray)
            else
                "请先选择后再删除".toast()
        }
        //还原
        mBind.tvRestore.setOnClickListener {
            mRestoreArray.clear()
            mAdapter.data.forEach {
                if (it.selected) {
                    // Each restored item is sent with isRecycle "0"; only selected rows are included.
                    mRestoreArray.add(DeleteDocBean(id = it.id, isRecycle = "0"))
                }
            }
            if (mRestoreArray.isNotEmpty()) mViewModel.docRestore(mRestoreArray)
            else
                "请先选择后再还原".toast()
        }
        //搜索
        mBind.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) { //处理事件
                key = mBind.etSearch.text.toString()
                // A new search always reloads from the first page with the new key.
                onLoadRetry()
                // Returning true consumes the search action, while other IME actions return false
                // and keep their default handling.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        mBind.tvSearch.setOnClickListener {
            key = mBind.etSearch.text.toString()
            onLoadRetry()
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.data[position].selected = !mAdapter.data[position].selected;
            // Only the tapped row is redrawn to show its new flag.
            mAdapter.notifyItemChanged(position)
        }
        // Starts the first load once all handlers are in place.
        onLoadRetry()
    }

    override fun initObserver() {
        super.initObserver()
        //列表
        mViewModel.listRecycleData.observe(this) {
            mAdapter.loadListSuccess(
                it,
                mBind.smartRefresh
            )
            // Runs after every page, so the controls follow whether the adapter currently holds
            // any rows.
            initNullView()
        }
        //删除
        mViewModel.deleteByIdData.observe(this) {
            // The snapshot is rebuilt from the current rows each time, because paging may have
            // changed them since the last action.
            mRowsCopy.clear()
            mRowsCopy.addAll(mAdapter.data)
            mRowsCopy.forEach {
                // Relies on the selection flags still matching what was sent, so the rows removed
                // here are the ones the server deleted. The adapter removes each row and tells
                // the list, so it never lays out stale rows before the reload.
                if (it.selected) {
                    mAdapter.remove(it)
                }
            }
            initNullView()
            // Reloads the first page, so the list matches the server after the local removal.
            onLoadRetry()
            "删除成功".toast()
        }
        // 还原
        mViewModel.docRestoreData.observe(this) {
            // Uses the same snapshot-and-remove steps as delete, because restored rows also leave
            // this list.
            mRowsCopy.clear()
            mRowsCopy.addAll(mAdapter.data)
            mRowsCopy.forEach {
                if (it.selected) {
                    mAdapter.remove(it)
                }
            }
            initNullView()
            // Posts true to docEvent, so its observers elsewhere can react to the restored
            // documents.
            LiveDataEvent.docEvent.value = true
            onLoadRetry()
            "还原成功".toast()
        }
    }

    private fun initNullView() {
        // Hides selection, bottom actions and search when the list is empty, so they never act on
        // zero items. A search that found nothing keeps its field, so it can be changed or cleared.
        if (mAdapter.data.isEmpty()) {
            mBind.tvCheckAll.gone()
            mBind.tvUnCheckAll.gone()
            mBind.llBottom.gone()
            if (key.isEmpty()) {
                mBind.etSearch.gone()
                mBind.tvSearch.gone()
            }
        } else {
            mBind.tvCheckAll.visible()
            mBind.tvUnCheckAll.visible()
            mBind.llBottom.visible()
            mBind.etSearch.visible()
            mBind.tvSearch.visible()
        }
    }

    /**
     * 子类返回一个空状态布局
     */
    override fun getEmptyStateLayout(): Callback {
        // Supplies the layout that the base class shows for the empty state of this list.
        return object : Callback() {
            override fun onCreateView(): Int {
                return R.layout.layout_wastebasket_empty
            }
        }
    }

    override fun getLoadingView(): View {
        // The refresh layout is the view that the base class's loading handling targets.
        return mBind.smartRefresh
    }

    /**
     * Search, the first load, and the delete and restore results all come here, so each one resets
     * to page one with the stored key and the loading layout.
     */
    override fun onLoadRetry() {
        super.onLoadRetry()
        mViewModel.listRecycle(
            isRefresh = true,
            loadingXml = true,
            key = key,
        )
    }
}

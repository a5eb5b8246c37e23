/*
 * Lists the user's notifications in a paged pull-to-refresh list and lets each row be deleted or
 * have its code received through a confirm dialog. A child tap stores the row index in
 * selectPosition, and the dialog's confirm callback later reads that index to pick the message id.
 * Every loaded page's ids are passed to read. After a delete or receive succeeds, onLoadRetry
 * reloads from the first page.
 */
package com.mb.bot.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.mb.bot.app.R
import com.mb.bot.app.base.BaseActivity
import com.mb.bot.app.databinding.ActivityMessageBinding
import com.mb.bot.app.ext.initBack
import com.mb.bot.app.ui.adapter.MessageAdapter
import com.mb.bot.app.ui.viewmodel.MessageViewModel
import com.mb.bot.app.widget.CenterGeneralDialog
import com.wc.bot.lib_base.ext.loadListSuccess
import com.wc.bot.lib_base.ext.loadMore
import com.wc.bot.lib_base.ext.refresh
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.loadsir.callback.Callback

class MessageActivity : BaseActivity<MessageViewModel, ActivityMessageBinding>() {
    companion object {
        fun startAction(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    MessageActivity::class.java
                )
            )
        }
    }

    /**
     * Written on every child click before a dialog is shown; both dialogs' confirm callbacks read
     * it to find the message id in mAdapter.data.
     */
    private var selectPosition = 0
    val mAdapter: MessageAdapter by lazy {
        MessageAdapter()
    }

    /**
     * Both dialogs are built once in initDialog and reused; their texts are fixed, so the target
     * message is known only through selectPosition.
     */
    lateinit var centerDeleteDialog: CenterGeneralDialog
    lateinit var centerGetCodeDialog: CenterGeneralDialog

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("消息通知", onBack = {
            finish()
        })
        initDialog()
        mBind.rvMessage.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBind.rvMessage.adapter = mAdapter

        // Only taps on these two child view ids reach the listener below.
        mAdapter.addChildClickViewIds(R.id.ivDelete, R.id.tvGet)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            selectPosition = position
            when (view.id) {
                R.id.ivDelete -> centerDeleteDialog.show()
                R.id.tvGet -> {
                    // A status of 1 shows the already-received toast instead of the dialog; any
                    // other value, including 0, opens the confirm dialog.
                    if (mAdapter.data[position].conversionCodeStatus != 1) {
                        centerGetCodeDialog.show()
                    } else {
                        toast("已领取")
                    }
                }
            }
        }

        // The refresh handler requests the first page (true) and load-more requests the next page
        // (false).
        mBind.smartRefresh.refresh {
            mViewModel.userMessageList(true)
        }.loadMore {
            mViewModel.userMessageList(false)
        }
        // Loads the first page when the screen opens; onLoadRetry passes a second true argument
        // that the refresh handler does not.
        onLoadRetry()
    }

    private fun initDialog() {
        centerDeleteDialog = XPopup.Builder(this)
            .moveUpToKeyboard(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                CenterGeneralDialog(
                    this, "删除",
                    "确定删除这条通知吗?"
                )
            ) as CenterGeneralDialog
        centerDeleteDialog.setConfirmClick {
            mViewModel.userMessageRemove(mAdapter.data[selectPosition].id)
        }

        centerGetCodeDialog = XPopup.Builder(this)
            .moveUpToKeyboard(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                CenterGeneralDialog(
                    this, "领取",
                    "领取后, 今日生效!"
                )
            ) as CenterGeneralDialog
        centerGetCodeDialog.setConfirmClick {
            mViewModel.userMessageReceive(mAdapter.data[selectPosition].id)
        }
    }

    /**
     * Supplies the layout used for the empty state when the message list has no items.
     */
    override fun getEmptyStateLayout(): Callback {
        return object : Callback() {
            override fun onCreateView(): Int {
                return R.layout.layout_message_empty
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        // After a successful receive the list reloads from page one, so each row's status is
        // fetched again.
        mViewModel.userMessageReceiveData.observe(this) {
            onLoadRetry()
            toast("领取成功")
        }
        mViewModel.userMessageListData.observe(this) {
            // Gathers the ids of just the records in this response, e.g. a page of 10 records
            // gives 10 ids, and passes them to read before the rows are shown.
            val ids = arrayListOf<String>()
            it.records.forEach {
                ids.add(it.id)
            }
            mViewModel.read(ids)
            mBind.smartRefresh.apply {
                // loadListSuccess gets the adapter, the page data and this refresh layout.
                loadListSuccess(mAdapter, it, this)
            }
        }
        mViewModel.userMessageRemoveData.observe(this) {
            onLoadRetry()
            toast("删除成功")
        }
        mViewModel.readData.observe(this) {

        }
    }

    /**
     * This class calls it on open and after each successful delete or receive; every call requests
     * the first page with both flags true.
     */
    override fun onLoadRetry() {
        mViewModel.userMessageList(true, true)
    }


}

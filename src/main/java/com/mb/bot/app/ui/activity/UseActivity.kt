/*
 * Shows a paged, pull-to-refresh list of usage records in a vertical list. Pulling to refresh asks
 * UseViewModel for the first page, and loading more asks for the next page. Each emission of
 * useDetailData goes to loadListSuccess together with the refresh layout, which updates the
 * adapter and the refresh state. The first load and any retry also pass loadingXml = true.
 */
package com.mb.bot.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.mb.bot.app.base.BaseActivity
import com.mb.bot.app.databinding.ActivityUseBinding
import com.mb.bot.app.ext.initBack
import com.mb.bot.app.ui.adapter.UserAdapter
import com.mb.bot.app.ui.viewmodel.UseViewModel
import com.wc.bot.lib_base.ext.loadListSuccess
import com.wc.bot.lib_base.ext.loadMore
import com.wc.bot.lib_base.ext.refresh

class UseActivity :
    BaseActivity<UseViewModel, ActivityUseBinding>() {

    companion object {
        fun startAction(context: Context) {
            context.startActivity(Intent(context, UseActivity::class.java))
        }
    }

    /**
     * Created on first access, which happens in initView before the observer can hand it data.
     */
    val mAdapter by lazy {
        UserAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("使用记录") { finish() }
        mBind.rvUse.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBind.rvUse.adapter = mAdapter
        mBind.smartRefresh.refresh {
            mViewModel.userDetail(
                isRefresh = true,
            )
        }.loadMore { mViewModel.userDetail(false) }
        // Starts the first load only after the adapter and the refresh handlers are attached.
        onLoadRetry()
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.useDetailData.observe(this) {
            mAdapter.loadListSuccess(it, mBind.smartRefresh)
        }
    }

    override fun onLoadRetry() {
        mViewModel.userDetail(
            isRefresh = true,
            loadingXml = true,
        )
    }
}

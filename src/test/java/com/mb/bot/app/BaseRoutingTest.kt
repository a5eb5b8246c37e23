package com.mb.bot.app

import android.view.View
import android.widget.TextView
import com.mb.bot.app.data.repository.UserRepository
import com.mb.bot.app.ui.activity.MineDocActivity
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.wc.bot.lib_base.R as BaseR
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/** Issue 3: the base library routes each request's outcome to the screen, as my documents uses it. */
class BaseRoutingTest : AppTest() {

    @Test
    fun outcomesReachTheScreenByLoadingTypeAndPagesReplaceOrAppend() {
        loginAs("13903000001")
        val act = Robolectric.buildActivity(MineDocActivity::class.java).setup().get()
        val shown = { act.uiStatusManager.loadLayout.getChildAt(0) }
        // no documents: the server's empty first page ("99999") shows the empty state
        waitUntil { shown().findViewById<View>(BaseR.id.base_state_empty_msg) != null }

        // With 21 documents, the first page holds 20 and loading more appends the 21st. A refresh
        // replaces the list with page 1, bringing it back to 20.
        repeat(21) { newDoc("稿件$it") }
        act.onLoadRetry()
        waitUntil { act.mAdapter.data.size == 20 }
        assertSame(act.mBind.llList, shown())
        val srl = act.mBind.smartRefresh
        loadMore(srl)
        waitUntil { act.mAdapter.data.size == 21 }
        ReflectionHelpers.getField<OnRefreshListener>(srl, "mRefreshListener").onRefresh(srl)
        // The wait for a request with "current" equal to 1 proves a refresh went out. The size of
        // 20 that follows then shows the refresh replaced the list rather than appended to it.
        waitUntil { server.lastBody("documentInfo/listAll").asJsonObject["current"].asInt == 1 }
        waitUntil { act.mAdapter.data.size == 20 }

        // the session ends on the server: a page load (type 2) shows the error state with the server's message,
        // a dialog request (type 1) a toast
        runBlocking { UserRepository.logout().await() }
        act.onLoadRetry()
        waitUntil { shown().findViewById<View>(BaseR.id.base_state_error_msg) != null }
        assertEquals("登录已失效，请重新登录",
            shown().findViewById<TextView>(BaseR.id.base_state_error_msg).text.toString())
        // Logging in again makes the rename fail only on the unknown document, not on the ended
        // session.
        loginAs("13903000001")
        act.mViewModel.docRename("no-such-document", "新名")
        waitUntil { ShadowToast.getTextOfLatestToast() == "文档不存在" }
    }
}

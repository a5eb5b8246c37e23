/*
 * Drives the home, my-documents, H5 editor, export and new-user offer screens under Robolectric
 * against the backend server that AppTest starts, and judges each outcome by the activities
 * started, the toasts and dialogs shown and the request bodies the server received. Each test logs
 * a fresh phone number in with loginAs and seeds documents with newDoc, so the server holds only
 * that user's data. Screens are then built with Robolectric, and waitUntil runs the main looper
 * until the requests finish. The editor helper builds DocWebViewActivity with a type that selects
 * the H5 page loaded, and bridge plays the page's calls into the native side.
 */
package com.mb.bot.app

import android.content.ContentUris
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.google.gson.Gson
import com.mb.bot.app.data.message.WxPayMessage
import com.mb.bot.app.data.response.CompareList
import com.mb.bot.app.ui.activity.MemberActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ClipboardUtils
import com.google.android.material.tabs.TabLayout
import com.mb.bot.app.cache.TokenCache
import com.mb.bot.app.data.message.LoginStateMessage
import com.mb.bot.app.data.repository.UserRepository
import com.mb.bot.app.ui.MainActivity
import com.mb.bot.app.ui.activity.DocWebViewActivity
import com.mb.bot.app.ui.activity.LoginActivity
import com.mb.bot.app.ui.activity.MineDocActivity
import com.mb.bot.app.ui.activity.ProcedureActivity
import com.mb.bot.app.ui.activity.SearchActivity
import com.mb.bot.app.ui.activity.TitleWriteActivity
import com.mb.bot.app.ui.fragment.HomeCollectFragment
import com.mb.bot.app.ui.fragment.HomeDocFragment
import com.mb.bot.app.ui.fragment.HomeFragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Jobs 13, 14, 20, 21 and 22: home, my documents, the H5 editor, export and the new-user offer. */
class HomeWritingJobsTest : AppTest() {

    @Test
    fun homeTab() {
        // Built while logged out: firstLaunch has cleared the token and user info, so every
        // writing entry must lead to login.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tag "f0" finds the first page here, and in the fragment's child manager it finds
        // HomeDocFragment.
        val home = main.supportFragmentManager.findFragmentByTag("f0") as HomeFragment
        waitUntil { home.isResumed }
        val b = home.mBind
        assertEquals(2, (b.banner.getChildAt(0) as ViewPager).adapter!!.count)
        b.textSearch.performClick()
        // nextStartedActivity takes the started intent off the queue, so each assertion uses up
        // one start; a click that starts nothing makes the next read return null and fail on
        // component.
        assertEquals(SearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // logged out: every writing entry leads to login
        for (entry in listOf(b.clAIWriteTitle, b.clAIWriteStep, b.clAIProof, b.clAIContinuation)) {
            entry.performClick()
            assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
        val docs = home.childFragmentManager.findFragmentByTag("f0") as HomeDocFragment
        assertEquals(View.VISIBLE, docs.mBind.imageUnlogin.visibility)

        // Login happens after the fragments exist, so the document list learns of it only from the
        // LoginStateMessage posted below.
        loginAs("13910130001")
        val id = newDoc("首页稿件")
        EventBus.getDefault().post(LoginStateMessage(true))
        // This phone number owns only the one document just saved, so a size of 1 shows the list
        // reloaded after the login event.
        waitUntil { docs.mAdapter.data.size == 1 }
        assertEquals("首页稿件", docs.mAdapter.data[0].name)
        clickRow(docs.mBind.recycler, 0)
        val open = shadowOf(main).nextStartedActivity
        assertEquals(DocWebViewActivity::class.java.name, open.component!!.className)
        assertEquals(0, open.getIntExtra("type", -1))
        assertEquals(id, open.getStringExtra("id"))

        val targets = listOf(TitleWriteActivity::class.java, ProcedureActivity::class.java,
            DocWebViewActivity::class.java, MineDocActivity::class.java)
        // The entries are in the same order as the logged-out loop; index 2 also opens the editor,
        // with type 2, the check page in editorPagesAndBridge.
        listOf(b.clAIWriteTitle, b.clAIWriteStep, b.clAIProof, b.clAIContinuation).forEachIndexed { i, entry ->
            entry.performClick()
            val next = shadowOf(main).nextStartedActivity
            assertEquals(targets[i].name, next.component!!.className)
            if (i == 2) assertEquals(2, next.getIntExtra("type", -1))
        }
        assertEquals(listOf("我的稿件", "我的收藏"), (0..1).map { b.tabLayout.getTabAt(it)!!.text.toString() })
        b.tabLayout.getTabAt(1)!!.select()
        // Selecting tab 1 creates its page lazily; waitUntil runs the looper until a fragment
        // tagged "f1" exists.
        waitUntil { home.childFragmentManager.findFragmentByTag("f1") is HomeCollectFragment }
    }

    @Test
    fun myDocuments() {
        loginAs("13910140001")
        val first = newDoc("年度总结")
        newDoc("会议纪要")
        val act = Robolectric.buildActivity(MineDocActivity::class.java).setup().get()
        waitUntil { act.mAdapter.data.size == 2 }
        // search
        act.mBind.edit.setText("纪要")
        act.mBind.textSearch.performClick()
        // The search text matches only the second name; clearing it brings both back.
        waitUntil { act.mAdapter.data.size == 1 }
        act.mBind.edit.setText("")
        act.mBind.textSearch.performClick()
        waitUntil { act.mAdapter.data.size == 2 }
        // The position is found by id, because the list order is the server's.
        val pos = act.mAdapter.data.indexOfFirst { it.id == first }
        // open
        clickRow(act.mBind.recycler, pos)
        val open = shadowOf(act).nextStartedActivity
        assertEquals(0, open.getIntExtra("type", -1))
        assertEquals(first, open.getStringExtra("id"))
        // rename through the input popup
        clickRow(act.mBind.recycler, pos, R.id.imageMore)
        act.actionDialog.findViewById<View>(R.id.textEdit).performClick()
        act.editDialog.editText.setText("年度总结（定稿）")
        act.editDialog.findViewById<View>(com.lxj.xpopup.R.id.tv_confirm).performClick()
        // Both conditions are needed: the rename request reached the server and the reloaded list
        // shows the new name.
        waitUntil { server.lastBody("documentInfo/rename") != null && act.mAdapter.data.any { it.name == "年度总结（定稿）" } }
        assertEquals(first, server.lastBody("documentInfo/rename").asJsonObject["id"].asString)
        // share, copy the link, close sharing
        waitUntil { act.mAdapter.data.size == 2 }
        val p2 = act.mAdapter.data.indexOfFirst { it.id == first }
        clickRow(act.mBind.recycler, p2, R.id.imageMore)
        act.actionDialog.findViewById<View>(R.id.textShare).performClick()
        val share = act.shareDialog.findViewById<android.widget.CompoundButton>(R.id.switchShare)
        share.isChecked = true
        // Checking the switch sends the share request; a non-empty shareId in the reloaded row
        // shows it took effect.
        waitUntil { act.mAdapter.data.first { it.id == first }.shareId.isNotEmpty() }
        act.shareDialog.findViewById<View>(R.id.llCopy).performClick()
        assertTrue(ClipboardUtils.getText().toString().endsWith(act.mAdapter.data.first { it.id == first }.shareId))
        share.isChecked = false
        waitUntil { server.lastBody("documentInfo/closeShare") != null }
        // delete to the waste basket
        waitUntil { act.mAdapter.data.size == 2 }
        val p3 = act.mAdapter.data.indexOfFirst { it.id == first }
        clickRow(act.mBind.recycler, p3, R.id.imageMore)
        act.actionDialog.findViewById<View>(R.id.textDelete).performClick()
        act.deleteDialog.findViewById<View>(com.lxj.xpopup.R.id.tv_confirm).performClick()
        // Delete removes the row here; the recycle list queried next holds only that document's
        // id.
        waitUntil { act.mAdapter.data.size == 1 }
        val recycled = runBlocking { UserRepository.listRecycle("", 1, 20).await() }
        assertEquals(listOf(first), recycled.records.map { it.id })
        // new document
        act.mBind.rlAdd.performClick()
        // The add button opens the editor with type 6, the new-document page.
        assertEquals(6, shadowOf(act).nextStartedActivity.getIntExtra("type", -1))
    }

    /**
     * Builds the editor for a type and document id, always with an empty shareId.
     */
    private fun editor(type: Int, id: String = "") = Robolectric.buildActivity(DocWebViewActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), DocWebViewActivity::class.java).putExtra("type", type).putExtra("id", id).putExtra("shareId", ""))
        .setup().get()

    @Test
    fun editorPagesAndBridge() {
        loginAs("13910200001")
        val id = newDoc("桥接文档")
        // Every page URL carries the session token; appVersion and buildNumber are only checked
        // for presence.
        val tail = "&token=${TokenCache.token}&appVersion="
        // Maps each editor type to the URL part it loads; type 4 passes the id as materialId
        // rather than docId.
        val pages = mapOf(0 to "#/?mode=detail&shareId=&device=android&docId=$id$tail", 2 to "check?mode=check&device=android&docId=$id$tail",
            4 to "#/?materialId=$id&device=android$tail", 6 to "#/?docId=$id&device=android$tail")
        for ((type, part) in pages) {
            val url = shadowOf(editor(type, id).mBind.bridgeWebView).lastLoadedUrl
            assertTrue(url, url.startsWith("https://h5.example") && url.contains(part) && url.contains("&buildNumber="))
        }
        val act = editor(0, id)
        val web = act.mBind.bridgeWebView
        // The page is reported loaded before any bridge call, as a real page load would do.
        pageLoaded(web)
        bridge(web, "update")
        assertTrue(act.isUpdate)
        bridge(web, "copy", "一段正文")
        assertEquals("一段正文", ClipboardUtils.getText().toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        bridge(web, "paste", cb = "js_7")
        // paste replies through the callback id it was given, carrying the text copied just
        // before.
        assertTrue(shadowOf(web).lastEvaluatedJavascript.let { it.contains("_reply(\"js_7\"") && it.contains("一段正文") })
        bridge(web, "toMember")
        assertEquals(0, shadowOf(act).nextStartedActivity.getIntExtra("viewPagerIndex", -1))
        bridge(web, "diamondNotEnough")
        val member = shadowOf(act).nextStartedActivity
        assertEquals(MemberActivity::class.java.name, member.component!!.className)
        assertEquals(2, member.getIntExtra("viewPagerIndex", -1))
        bridge(web, "write", docId = id)
        val write = shadowOf(act).nextStartedActivity
        assertEquals(TitleWriteActivity::class.java.name, write.component!!.className)
        assertEquals(id, write.getStringExtra("id"))
        // write opens title writing on this document and finishes the editor.
        assertTrue(act.isFinishing)
        val other = editor(6, id)
        bridge(other.mBind.bridgeWebView, "close")
        assertTrue(other.isFinishing)
    }

    @Test
    fun exportAsWord() {
        loginAs("13910210001")
        val id = newDoc("导出稿件")
        val act = editor(0, id)
        val resolver = shadowOf(act.contentResolver)
        val saved = ByteArrayOutputStream()
        // The first Downloads insert of this test gets id 1, so the output stream registered on
        // this URI catches the file the screen writes.
        val uri = ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1) // the first insert of this test
        resolver.registerOutputStream(uri, saved)
        bridge(act.mBind.bridgeWebView, "download", "导出稿件", id)
        // the stand-in sends the file only once the test lets go of it: the screen must not wait for it meanwhile
        while (server.lastBody("documentInfo/exportCommentDoc")?.asJsonObject?.get("id")?.asString != id) Thread.sleep(10)
        // Holding the server's lock keeps the file from being sent; the download URL must still be
        // set meanwhile, so the screen does not block on the download.
        synchronized(server) {
            waitUntil { act.mViewModel.downloadUrl.value != null }
        }
        // Once the lock is released, the file is saved and a view intent on it is started.
        waitUntil { shadowOf(act).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertEquals(id, server.lastBody("documentInfo/exportCommentDoc").asJsonObject["id"].asString)
        assertEquals(uri, shadowOf(act).nextStartedActivity.data)
        assertEquals("导出稿件.docx", resolver.insertStatements.last().contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        // A .docx is a zip file, so the saved bytes must start with the zip signature "PK".
        assertEquals("PK", String(saved.toByteArray().copyOf(2)))
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun newUserOfferAfterGuide() {
        // Sets the agreement flag that firstLaunch removes, before wechatInit is called.
        SPUtils.getInstance().put("isAgreement", true) // the user agreed on the splash screen
        APP.instance.wechatInit()
        loginAs("13910220001")
        // the comparison could not be loaded: its explanation link does nothing
        offline("quotaCompare/list") {
            val early = editor(8)
            waitUntil { ShadowToast.getTextOfLatestToast() == "网络连接异常" }
            bridge(early.mBind.bridgeWebView, "doneNewerGuideFun")
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.imageClose).performClick()
            val second = ShadowDialog.getLatestDialog()
            second.findViewById<View>(R.id.textExplain).performClick()
            // Without comparison data, the explanation tap opens no dialog, so the latest dialog
            // is still the second offer.
            assertSame(second, ShadowDialog.getLatestDialog())
        }
        val act = editor(8)
        waitUntil { act.mViewModel.quotaCompareListData.value != null }
        // Back is refused until the guide is done: a toast shows and the screen stays open.
        act.onBackPressedDispatcher.onBackPressed()
        assertEquals("请完成新手引导", ShadowToast.getTextOfLatestToast())
        assertFalse(act.isFinishing)
        bridge(act.mBind.bridgeWebView, "doneNewerGuideFun")
        val one = ShadowDialog.getLatestDialog()
        // performClick returns true only when the view has a click listener, so the close button
        // is wired.
        assertTrue(one.findViewById<View>(R.id.imageClose).performClick()) // closing the first offer opens the second
        val two = ShadowDialog.getLatestDialog()
        assertTrue(two !== one && two.isShowing && two.findViewById<View>(R.id.textCancel) != null)
        // the quota table, with rows for quota types 10 and 11 added to the server's list
        val rows = act.mViewModel.quotaCompareListData.value!!.dataDtoList
        // Adds rows for quota types 10 and 11 as copies of the first row with a new id, type and
        // monthly count, so the table fills six fields: four from the server, two from these rows.
        act.mViewModel.quotaCompareListData.value = CompareList(rows + listOf(10 to "20次", 11 to "15次").map { (t, n) ->
            rows[0].copy(id = "x$t", quotaType = t, oneMonth = n) })
        two.findViewById<View>(R.id.textExplain).performClick()
        val table = ShadowDialog.getLatestDialog()
        assertEquals(listOf("50次", "30次", "30次", "50次", "20次", "15次"),
            listOf(R.id.textAISC, R.id.textAIXX, R.id.textGWFW, R.id.textAIJD, R.id.textXBFW, R.id.textZTXX)
                .map { table.findViewById<TextView>(it).text.toString() })
        table.findViewById<View>(R.id.textSure).performClick()
        // pay with WeChat: the order is created and the SDK is asked to pay
        two.findViewById<View>(R.id.textWechat).performClick()
        two.findViewById<View>(R.id.textRegister).performClick()
        // orderNumber is set once the order request has returned.
        waitUntil { act.orderNumber.isNotEmpty() }
        val order = server.lastBody("pay/orderPay").asJsonObject
        // Checks the id, payChannel and orderSource the screen sent in the order request.
        assertEquals("1629023209271697428", order["id"].asString)
        assertEquals(1, order["payChannel"].asInt)
        assertEquals(3, order["orderSource"].asInt)
        // WeChat reports success: the order stays unpaid until the billing side marks it paid
        EventBus.getDefault().post(WxPayMessage("MemberPay"))
        // After the WeChat message the screen asks about the order; it is still unpaid, so a toast
        // shows and the screen stays open.
        waitUntil { ShadowToast.getTextOfLatestToast() == "订单未支付" }
        assertFalse(act.isFinishing)
        // markOrderPaid is true when the server knows the order; the second message then finds it
        // paid and the screen finishes.
        assertTrue(server.markOrderPaid(act.orderNumber))
        EventBus.getDefault().post(WxPayMessage("MemberPay"))
        waitUntil { act.isFinishing }
    }
}

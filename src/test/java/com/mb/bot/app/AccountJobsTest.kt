/*
 * Robolectric tests that drive the account screens end to end against the test server: support
 * chat, orders, messages, usage, waste basket, report, settings, about us and account deletion.
 * Most tests log in, then launch a screen. They click views and use waitUntil for the asynchronous
 * results. They then check the views, toasts and started intents, plus the last request body the
 * server got for a path. Screens opened from another screen are reached through next, so the
 * launched activity gets the very intent the app built. Several tests also check the outcome
 * through UserRepository calls made with runBlocking.
 */
package com.mb.bot.app

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.mb.bot.app.cache.TokenCache
import com.mb.bot.app.cache.UserInfoCache
import com.mb.bot.app.data.repository.UserRepository
import com.mb.bot.app.ui.activity.AboutUsActivity
import com.mb.bot.app.ui.activity.AgreementActivity
import com.mb.bot.app.ui.activity.ChatActivity
import com.mb.bot.app.ui.activity.LogoutActivity
import com.mb.bot.app.ui.activity.MemberActivity
import com.mb.bot.app.ui.activity.MessageActivity
import com.mb.bot.app.ui.activity.OrderActivity
import com.mb.bot.app.ui.activity.OrderParticularsActivity
import com.mb.bot.app.ui.activity.PrivacyActivity
import com.mb.bot.app.ui.activity.ReportActivity
import com.mb.bot.app.ui.activity.SetActivity
import com.mb.bot.app.ui.activity.UseActivity
import com.mb.bot.app.ui.activity.WasteBasketActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.TimeZone
import javax.imageio.ImageIO

/** Jobs 31-39: support chat, orders, messages, usage, waste basket, report, settings, about us, account deletion. */
class AccountJobsTest : AppTest() {

    /**
     * nextStartedActivity takes the intent off the shadow's queue, so each call checks the next
     * screen started from `from`, in order.
     */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        return launch(cls, intent)
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /**
     * Clicks confirm on whichever dialog was shown last, so it must be called right after the
     * action that opens the confirmation.
     */
    private fun confirmDialog() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()

    @Test
    fun job31_supportChatFromMembership() {
        loginAs("13931000001")
        val member = launch(MemberActivity::class.java)
        member.findViewById<View>(R.id.textChat).performClick()
        val chat = next(member, ChatActivity::class.java)
        // The chat page is the bundled asset. The next line proves that the asset exists and is
        // not empty.
        assertEquals("file:///android_asset/chat.html", shadowOf(chat.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertTrue(chat.assets.open("chat.html").use { it.readBytes().isNotEmpty() })
    }

    @Test
    fun job32_paidOrderAndItsQuotas() {
        loginAs("13932000001")
        val pay = runBlocking { UserRepository.orderPay("1629023209271697429", 1).await() }
        // This second order is never marked paid. The count of 1 below shows that only the paid
        // order is listed.
        runBlocking { UserRepository.orderPay("1629023209271697430", 1).await() } // left unpaid
        assertTrue(server.markOrderPaid(pay.orderNumber))
        val orders = launch(OrderActivity::class.java)
        waitUntil { orders.mAdapter.data.isNotEmpty() }
        assertEquals(1, orders.mAdapter.data.size)
        val item = row(orders.findViewById(R.id.rvOrder), 0)
        assertEquals("已完成", text(item, R.id.tvPayState))
        assertTrue(text(item, R.id.tvInfo).contains("会员期限: 1个月\n支付金额: ¥29.90"))
        // the expiry is the day on the phone's calendar, in a zone where it is not the UTC day
        val expire = Instant.ofEpochMilli(orders.mAdapter.data[0].expireTime)
        // The zone is picked so the local day differs from the UTC day. Expiry at 03:00 UTC falls
        // at 15:00 of the day before in Etc/GMT+12 (UTC-12). Expiry at 20:00 UTC falls at 10:00 of
        // the next day in Etc/GMT-14 (UTC+14).
        val zone = ZoneId.of(if (expire.atZone(ZoneOffset.UTC).hour < 12) "Etc/GMT+12" else "Etc/GMT-14")
        val saved = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone(zone))
        // The default zone is changed only around the click and restored in finally, so the date
        // is formatted at click time and other tests keep the original zone.
        try {
            item.findViewById<View>(R.id.tvParticulars).performClick()
        } finally {
            TimeZone.setDefault(saved)
        }
        val details = next(orders, OrderParticularsActivity::class.java)
        assertTrue(text(details.window.decorView, R.id.tvInfo).endsWith("到期时间: ${expire.atZone(zone).toLocalDate()}"))
        // The quota numbers arrive after the details screen opens, so the test waits before
        // checking them.
        waitUntil { text(details.window.decorView, R.id.tvWritingNum).isNotEmpty() }
        assertTrue(text(details.window.decorView, R.id.tvInfo).contains("订单编号: ${pay.orderNumber}"))
        assertEquals("50次\n30次\n30次", text(details.window.decorView, R.id.tvWritingNum))
        assertEquals("30次\n30次", text(details.window.decorView, R.id.tvLibraryNum))
        assertEquals("50次", text(details.window.decorView, R.id.tvProofreadNum))
        // a booster order whose pack is no longer listed under its name shows no amount, and no error
        OrderParticularsActivity.startAction(orders, "订单编号: 1", "校对加油包套餐", "校对10万字", "已完成")
        // The toast count is taken here, so the assertion at the end shows that the booster
        // details raised no toast.
        val toasts = ShadowToast.shownToastCount()
        val booster = next(orders, OrderParticularsActivity::class.java)
        // The SKU list must have loaded before the empty amount means anything.
        waitUntil { booster.mViewModel.productSkuListAllData.value != null }
        assertEquals("", text(booster.window.decorView, R.id.tvProofreadNum))
        assertEquals(toasts, ShadowToast.shownToastCount())
    }

    @Test
    fun job33_messagesReadClaimCopyDelete() {
        loginAs("13933000001")
        val act = launch(MessageActivity::class.java)
        // Opening the list marks its messages read. The next assertion compares the ids sent with
        // the ids shown, as sets.
        waitUntil { act.mAdapter.data.size == 2 && server.lastBody("userMessage/read") != null }
        assertEquals(act.mAdapter.data.map { it.id }.toSet(),
            server.lastBody("userMessage/read").asJsonArray.map { it.asString }.toSet())
        assertEquals(0, runBlocking { UserRepository.unRead().await() })
        val rv = act.findViewById<RecyclerView>(R.id.rvMessage)
        // In these tests, msgType 5 is the message with a code to claim.
        val claim = act.mAdapter.data.indexOfFirst { it.msgType == 5 }
        row(rv, claim).findViewById<View>(R.id.tvGet).performClick()
        confirmDialog()
        waitUntil { act.mAdapter.data.any { it.conversionCodeStatus == 1 } }
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast())
        // Once claimed, the row shows the code, and tapping the code copies it to the clipboard.
        val code = act.mAdapter.data.first { it.msgType == 5 }.conversionCode
        val claimed = row(rv, act.mAdapter.data.indexOfFirst { it.msgType == 5 })
        assertEquals("兑换码: $code", text(claimed, R.id.tvCode))
        claimed.findViewById<View>(R.id.tvCode).performClick()
        val clip = act.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(code, clip.primaryClip!!.getItemAt(0).text.toString())
        row(rv, claim).findViewById<View>(R.id.tvGet).performClick() // a second claim is refused locally
        assertEquals("已领取", ShadowToast.getTextOfLatestToast())
        // Deletes the message that is not the code message. The remove request must name its id,
        // and only the code message stays.
        val other = act.mAdapter.data.first { it.msgType != 5 }.id
        row(rv, act.mAdapter.data.indexOfFirst { it.id == other }).findViewById<View>(R.id.ivDelete).performClick()
        confirmDialog()
        waitUntil { act.mAdapter.data.size == 1 }
        assertEquals(other, server.lastBody("userMessage/remove").asJsonArray[0].asString)
        assertEquals(5, act.mAdapter.data[0].msgType)
        // the claimed row, recycled for a code message not yet claimed, shows no code
        val holder = rv.getChildViewHolder(row(rv, 0)) as BaseViewHolder
        // The appended copy has a new id and status 0. Binding it into the claimed row's holder
        // shows whether the claimed state is cleared.
        act.mAdapter.addData(act.mAdapter.data[0].copy(id = "unclaimed", conversionCodeStatus = 0))
        act.mAdapter.bindViewHolder(holder, 1)
        assertEquals("去领取", text(holder.itemView, R.id.tvGet))
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.tvCode).visibility)
    }

    @Test
    fun job34_usageRecords() {
        loginAs("13934000001")
        // One essay call creates the usage record that the list then shows.
        runBlocking { UserRepository.userModelEssay().await() }
        val act = launch(UseActivity::class.java)
        waitUntil { act.mAdapter.data.isNotEmpty() }
        val item = row(act.findViewById(R.id.rvUse), 0)
        assertEquals("公文范文", text(item, R.id.tvName))
        assertEquals("1", text(item, R.id.tvConsume))
        assertEquals("1", text(item, R.id.tvSurplus))
        // Only the length is checked, so the test does not depend on the clock.
        assertEquals(16, text(item, R.id.tvTime).length)
    }

    @Test
    fun job35_wasteBasketSearchSelectRestoreDelete() {
        loginAs("13935000001")
        // Each document is created and then deleted at once, which puts all three in the waste
        // basket. Their ids are kept in creation order.
        val ids = listOf("废稿甲", "废稿乙", "其他丙").map { name ->
            runBlocking {
                UserRepository.updateOnline("<p>正文</p>", name).await().id.also { UserRepository.docDelete(it).await() }
            }
        }
        val act = launch(WasteBasketActivity::class.java)
        waitUntil { act.mAdapter.data.size == 3 }
        // The search term matches the first two names only, which leaves two rows.
        act.findViewById<TextView>(R.id.etSearch).text = "废稿"
        act.findViewById<View>(R.id.tvSearch).performClick()
        waitUntil { act.mAdapter.data.size == 2 }
        act.findViewById<View>(R.id.tvCheckAll).performClick()
        assertTrue(act.mAdapter.data.all { it.selected })
        act.findViewById<View>(R.id.tvUnCheckAll).performClick()
        assertTrue(act.mAdapter.data.none { it.selected })
        val rv = act.findViewById<RecyclerView>(R.id.rvWasteBasket)
        val restored = act.mAdapter.data[0].id
        // Selects just the first row, the one to restore.
        row(rv, 0).performClick()
        // the list hears of each row taken out at once, before the reload replaces it
        val told = ArrayList<String>()
        act.mAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { told += "reloaded" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { told += "removed" }
        })
        act.findViewById<View>(R.id.tvRestore).performClick()
        waitUntil { act.mAdapter.data.size == 1 && ShadowToast.getTextOfLatestToast() == "还原成功" }
        assertEquals("removed", told.first())
        waitUntil { "reloaded" in told } // the reload has come
        // The restored document is back among the active documents, and it is the only one there.
        assertEquals(listOf(restored), runBlocking { UserRepository.getDoc("", 1, 6).await() }.records.map { it.id })
        act.findViewById<View>(R.id.tvCheckAll).performClick()
        act.findViewById<View>(R.id.tvDelete).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "删除成功" }
        // nothing matches the search any more: its field stays, so it can be changed or cleared
        assertEquals(View.VISIBLE, act.findViewById<View>(R.id.etSearch).visibility)
        val gone = server.lastBody("documentInfo/deleteById").asJsonArray.map { it.asJsonObject["id"].asString }
        // Only the rows shown by the search are deleted: the first two ids minus the restored one.
        assertEquals(ids.take(2) - restored, gone)
        // The third document, which the search hid, is still in the waste basket.
        assertEquals(listOf(ids[2]), runBlocking { UserRepository.listRecycle("", 1, 6).await() }.records.map { it.id })
    }

    @Test
    fun job36_reportWithThreePictures() {
        loginAs("13936000001")
        val act = launch(ReportActivity::class.java)
        // The picture files live in the app's cache directory.
        val dir = File(APP.instance.cacheDir, "report").apply { mkdirs() }
        /** The add button, the permission notice, then the picture [file] as the album hands it back. */
        fun pick(file: File) {
            act.mBind.ivImage.performClick()
            confirmDialog()
            val media = LocalMedia().apply { realPath = file.path; path = file.path; mimeType = "image/png" }
            SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
        }
        // a picture whose file is gone fails its upload and adds nothing
        pick(File(dir, "lost.png"))
        waitUntil { ShadowToast.getTextOfLatestToast() == "失败" }
        assertTrue(act.mAdapter.data.isEmpty())
        for (i in 1..3) {
            // Each picture gets its own width, 31, 32 and 33, so the check below can tell which
            // file the app read.
            val file = File(dir, "p$i.png").also { ImageIO.write(BufferedImage(30 + i, 20, BufferedImage.TYPE_INT_RGB), "png", it) }
            // Moves the clock on between picks, so each pick happens at a distinct time.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            pick(file)
            waitUntil { act.mAdapter.data.size == i }
            assertEquals(30 + i, act.selectFile[0].width) // no crop: the size comes from realPath
        }
        act.mBind.ivImage.performClick()
        // A fourth tap is refused once three pictures are added.
        assertEquals("最多只能添加三张图片", ShadowToast.getTextOfLatestToast())
        act.findViewById<TextView>(R.id.etMessage).text = "文档导出后格式错乱"
        act.findViewById<TextView>(R.id.etContact).text = "13936000001"
        act.findViewById<View>(R.id.tvConfirm).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "反馈成功, 谢谢您的反馈" }
        val body = server.lastBody("report/save").asJsonObject
        assertEquals("文档导出后格式错乱", body["content"].asString)
        // The pictures are sent as one comma-joined string in the adapter's order. Each one is an
        // uploaded PNG on the server's upload path.
        assertEquals(act.mAdapter.data, body["pictures"].asString.split(","))
        assertTrue(act.mAdapter.data.all { it.startsWith(server.wechatUrl() + "oss/upload/") && it.endsWith(".png") })
    }

    @Test
    fun job37_settingsAgreementsAndLogout() {
        loginAs("13937000001")
        val set = launch(SetActivity::class.java)
        assertTrue(set.findViewById<TextView>(R.id.setTvVersion).text.startsWith("当前版本 "))
        set.findViewById<View>(R.id.setLlRenew).performClick()
        val renew = next(set, PrivacyActivity::class.java)
        assertEquals("https://docs.example/gw/user_agreement/mb_auto_renew.html",
            shadowOf(renew.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        set.findViewById<View>(R.id.setLlPrivacy).performClick()
        // This intent is only taken off the queue and checked, which leaves the agreement intent
        // next for next().
        assertEquals("隐私协议", shadowOf(set).nextStartedActivity.getStringExtra("title"))
        set.findViewById<View>(R.id.setLlAgreement).performClick()
        val agreement = next(set, AgreementActivity::class.java)
        assertTrue(shadowOf(agreement.findViewById<WebView>(R.id.webView)).lastLoadedUrl.startsWith("https://"))
        set.findViewById<View>(R.id.setTvQuit).performClick()
        confirmDialog()
        waitUntil { set.isFinishing }
        assertEquals("已退出", ShadowToast.getTextOfLatestToast())
        // Logging out clears both the token and the cached user. A reopened settings screen then
        // hides the quit button.
        assertNull(TokenCache.token)
        assertNull(UserInfoCache.user)
        val reopened = launch(SetActivity::class.java)
        assertEquals(View.GONE, reopened.findViewById<View>(R.id.setTvQuit).visibility)
    }

    @Test
    fun job38_aboutUsDialsSupport() {
        // No login is needed to reach about us and dial the support number.
        val set = launch(SetActivity::class.java)
        set.findViewById<View>(R.id.llAboutUs).performClick()
        val about = next(set, AboutUsActivity::class.java)
        about.findViewById<View>(R.id.tvPhone).performClick()
        val dial = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:4000000000"), dial.data)
    }

    @Test
    fun job39_deleteAccount() {
        loginAs("13939000001")
        val token = TokenCache.token
        val set = launch(SetActivity::class.java)
        set.findViewById<View>(R.id.setLlLogout).performClick()
        val act = next(set, LogoutActivity::class.java)
        // The notice shows the phone number with its middle digits masked.
        assertTrue(act.findViewById<TextView>(R.id.tvMessage).text.startsWith("您正在申请账号139****0001的注销手续"))
        act.findViewById<View>(R.id.tvConfirm).performClick()
        confirmDialog()
        waitUntil { act.isFinishing }
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast())
        assertNull(TokenCache.token)
        assertNull(UserInfoCache.user)
        // The old token is put back to show the server refuses it after deletion. It is then
        // removed so later tests start logged out.
        TokenCache.token = token
        assertTrue(runCatching { runBlocking { UserRepository.getUserInfo().await() } }.isFailure)
        TokenCache.deleteToken()
    }
}

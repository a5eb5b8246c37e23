/*
 * Runs the app's start-up and shell screens under Robolectric. It covers the consent and splash
 * flow, the agreement and privacy pages, the main tab shell, the update download, start-up
 * initialisation, request signing, the WeChat callback screens and session expiry. A Caught
 * instance is registered with EventBus when the test object is built and unregistered after each
 * test, so each test sees only the messages it caused. The helpers read the newest dialog and the
 * next started activity. idle advances the main looper's clock, so the splash countdown and
 * delayed navigation run without real waiting.
 */
package com.mb.bot.app

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.google.gson.JsonParser
import com.mb.bot.app.api.HeadInterceptor
import com.mb.bot.app.cache.TokenCache
import com.mb.bot.app.cache.UserInfoCache
import com.mb.bot.app.data.message.LoginStateMessage
import com.mb.bot.app.data.message.WxLoginMessage
import com.mb.bot.app.data.message.WxPayMessage
import com.mb.bot.app.data.repository.UserRepository
import com.mb.bot.app.ui.MainActivity
import com.mb.bot.app.ui.activity.AgreementActivity
import com.mb.bot.app.ui.activity.DocWebViewActivity
import com.mb.bot.app.ui.activity.LoginActivity
import com.mb.bot.app.ui.activity.MessageActivity
import com.mb.bot.app.ui.activity.PrivacyActivity
import com.mb.bot.app.ui.activity.SetActivity
import com.mb.bot.app.ui.activity.SplashActivity
import com.mb.bot.app.wxapi.WXEntryActivity
import com.mb.bot.app.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mmkv.MMKV
import com.wc.bot.lib_base.R as BaseR
import com.wc.bot.lib_base.loadsir.core.LoadSir
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration

/** Jobs 1-5 and 40-42 of issue 9: consent and splash, agreement pages, main shell, update check, start-up tasks,
 * signed requests, the WeChat callback screens and session expiry. */
// The WeChat SDK's classes carry no stack map frames; instrumenting them lets Robolectric rebuild the frames.
@Config(instrumentedPackages = ["com.tencent.mm.opensdk"])
class StartJobsTest : AppTest() {

    /** Catches the app's EventBus messages. */
    class Caught {
        /**
         * Collects, in arrival order, every WxLoginMessage, WxPayMessage and LoginStateMessage
         * posted while registered.
         */
        val got = ArrayList<Any>()
        @Subscribe fun on(m: WxLoginMessage) { got += m }
        @Subscribe fun on(m: WxPayMessage) { got += m }
        @Subscribe fun on(m: LoginStateMessage) { got += m }
    }

    private val caught = Caught().also { EventBus.getDefault().register(it) }

    @After
    fun unregister() = EventBus.getDefault().unregister(caught)

    /**
     * Pops the next started intent from the shadow, so each call consumes one. It returns null
     * when nothing was started.
     */
    private fun started(from: Activity): String? = shadowOf(from).nextStartedActivity?.component?.className

    /**
     * The latest dialog Robolectric recorded, or null if none has been shown.
     */
    private fun popup() = ShadowDialog.getLatestDialog()

    /**
     * Clicks a view inside the latest dialog; both the dialog and the view must exist.
     */
    private fun click(id: Int) = popup().findViewById<View>(id).performClick()

    /**
     * Advances the main looper's virtual clock by the given milliseconds and runs every message
     * due within that span.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Clicks the link span of the consent text that covers [link]. */
    private fun clickLink(activity: Activity, link: String) {
        val text = popup().findViewById<TextView>(com.lxj.xpopup.R.id.tv_content)
        val spanned = text.text as Spanned
        // Uses the first occurrence of the link text and takes the first ClickableSpan over its
        // first character, so the link text must appear in the consent text.
        val at = spanned.toString().indexOf(link)
        spanned.getSpans(at, at + 1, ClickableSpan::class.java)[0].onClick(text)
    }

    @Test
    fun job1_consentOnFirstLaunchAgreeLeadsToMainRefuseExits() {
        val refused = launch(SplashActivity::class.java)
        // Refusing once shows a second dialog. Only refusing there finishes the activity, and the
        // consent flag stays false.
        click(com.lxj.xpopup.R.id.tv_cancel)
        val second = popup().findViewById<TextView>(com.lxj.xpopup.R.id.tv_cancel)
        assertEquals("退出应用", second.text.toString())
        second.performClick()
        assertTrue(refused.isFinishing)
        assertFalse(SPUtils.getInstance().getBoolean("isAgreement", false))

        val splash = launch(SplashActivity::class.java)
        // Agreeing stores the flag. At 1.1 s the skip countdown is visible and nothing has
        // started; at 3.1 s in total the splash has opened MainActivity and finished.
        click(com.lxj.xpopup.R.id.tv_confirm)
        assertTrue(SPUtils.getInstance().getBoolean("isAgreement", false))
        idle(1100)
        assertTrue(splash.mBind.textSecond.isShown && splash.mBind.textSecond.text.startsWith("跳过广告 "))
        assertNull(started(splash))
        idle(2000)
        assertEquals(MainActivity::class.java.name, started(splash))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun job1_laterLaunchSkipsConsentAndRefreshesUser() {
        SPUtils.getInstance().put("isAgreement", true)
        loginAs("13904900001")
        // Clearing the cached user makes the splash fetch it again. The wait passes only after
        // user/info was answered, with the stored token in Auth-Token.
        UserInfoCache.userInfo = null
        val splash = launch(SplashActivity::class.java)
        assertNull(popup())
        waitUntil { UserInfoCache.user != null }
        assertEquals("13904900001", UserInfoCache.user!!.phone)
        assertEquals(TokenCache.token, server.lastHeaders("user/info")["Auth-Token"]!![0])
        idle(3100)
        assertEquals(MainActivity::class.java.name, started(splash))
        // a later launch without network keeps the session
        offline {
            launch(SplashActivity::class.java)
            waitUntil { ShadowToast.getTextOfLatestToast() == "网络连接异常" }
        }
        assertEquals(server.lastHeaders("user/info")["Auth-Token"]!![0], TokenCache.token)
    }

    @Test
    fun job2_userAgreementOpensFromSplashAndSet() {
        val splash = launch(SplashActivity::class.java)
        // The agreement link on the consent popup and the agreement row in settings must both
        // start AgreementActivity, which then loads its fixed page in the web view.
        clickLink(splash, "《服务协议》")
        assertEquals(AgreementActivity::class.java.name, started(splash))
        val set = launch(SetActivity::class.java)
        set.mBind.setLlAgreement.performClick()
        val intent = shadowOf(set).nextStartedActivity
        assertEquals(AgreementActivity::class.java.name, intent.component!!.className)
        val page = launch(AgreementActivity::class.java, intent)
        assertEquals("https://files.example/gw/user_agreement/user_agreement.html",
            shadowOf(page.mBind.webView).lastLoadedUrl)
    }

    @Test
    fun job3_privacyAndRenewPagesOpenFromSplashAndSet() {
        val splash = launch(SplashActivity::class.java)
        clickLink(splash, "《隐私政策》")
        // The privacy link passes title and url extras. The settings privacy row must send the
        // same url, and the renew row its own title.
        val privacy = shadowOf(splash).nextStartedActivity
        assertEquals("隐私协议", privacy.getStringExtra("title"))
        val page = launch(PrivacyActivity::class.java, privacy)
        assertEquals("https://docs.example/gw/user_agreement/privacy_agreement.html",
            shadowOf(page.mBind.webView).lastLoadedUrl)
        val set = launch(SetActivity::class.java)
        set.mBind.setLlRenew.performClick()
        assertEquals("自动续费服务协议", shadowOf(set).nextStartedActivity.getStringExtra("title"))
        set.mBind.setLlPrivacy.performClick()
        assertEquals(privacy.getStringExtra("url"), shadowOf(set).nextStartedActivity.getStringExtra("url"))
    }

    @Test
    fun job4_mainShellTabsCentreButtonAndBackTwice() {
        val main = launch(MainActivity::class.java)
        val nav = main.mBind.mainNavigation
        // Each pair is a menu item id and the ViewPager page it selects. Home comes last, so the
        // loop ends on the first page.
        val tabs = listOf(R.id.navigationInformation to 1, R.id.navigationExpert to 3, R.id.navigationMine to 4,
            R.id.navigationHome to 0)
        val selected = listOf(R.mipmap.ic_infomation_select, R.mipmap.ic_expert_select, R.mipmap.ic_mine_select,
            R.mipmap.ic_home_select)
        tabs.forEachIndexed { i, (id, page) ->
            nav.selectedItemId = id
            assertEquals(page, main.mBind.mainViewPager.currentItem)
            // The icon is read from the menu item at the page index, so menu order has to match
            // page order.
            assertEquals(selected[i], shadowOf(nav.menu.getItem(page).icon).createdFromResId)
            // Page 0 or page 4 is used as the comparison item, and it must not carry the selected
            // tab's select icon.
            val other = if (page == 0) 4 else 0
            assertTrue(shadowOf(nav.menu.getItem(other).icon).createdFromResId != selected[i])
        }

        // The centre button opens LoginActivity while signed out and DocWebViewActivity once
        // loginAs has stored a session.
        main.mBind.imageCenter.performClick()
        assertEquals(LoginActivity::class.java.name, started(main))
        loginAs("13904900004")
        main.mBind.imageCenter.performClick()
        assertEquals(DocWebViewActivity::class.java.name, started(main))

        // The first back press only shows a toast. The second comes with no looper time between
        // them and finishes the activity.
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun job5_newerVersionShowsDialogAndDownloadsWithProgress() {
        val newer = JsonParser.parseString("""{"appVersionCode": 2, "appVersionName": "1.1.0", "updateState": 0,
            "updateContent": "新增标题写作", "downloadUrl": "${server.wechatUrl()}files/app-release.apk"}""")
        // setConfig returns the previous value, which the finally block restores so later tests
        // see the original update config.
        val old = server.setConfig("appUpdateInformation", newer)
        try {
            val main = launch(MainActivity::class.java)
            waitUntil { popup()?.isShowing == true }
            assertEquals("1.1.0版本更新", popup().findViewById<TextView>(R.id.tvTitle).text.toString())
            assertEquals("新增标题写作", popup().findViewById<TextView>(R.id.tvMessage).text.toString())
            click(R.id.tvConfirm)
            // Confirming opens exactly one ProgressDialog. By the time the toast reports the
            // finished download, progress is 100 and the dialog is hidden.
            val progress = ShadowDialog.getShownDialogs().filterIsInstance<ProgressDialog>().single()
            waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("apk下载完毕") == true }
            assertEquals(100, progress.progress)
            assertFalse(progress.isShowing)
            val install = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, install.action)
            assertEquals("application/vnd.android.package-archive", install.type)
            // The file path is taken from the toast text after its label, and the served file must
            // be 64 × 1024 bytes.
            val apk = File(ShadowToast.getTextOfLatestToast().substringAfter("文件路径："))
            assertEquals(64 * 1024L, apk.length())
        } finally {
            server.setConfig("appUpdateInformation", old)
        }
    }

    @Test
    fun job40_startupTasksRan() {
        SPUtils.getInstance().put("isAgreement", true) // what consent adds: WeChat, one-key login, device id, Sonic
        // wechatInit is called directly after the flag is set, and the device id must then be
        // non-empty.
        APP.instance.wechatInit()
        assertTrue(APP.deviceUnique.isNotEmpty())
        assertTrue(rxhttp.RxHttpPlugins.okHttpClient.interceptors.any { it is HeadInterceptor })
        // A write and read through the default MMKV instance shows MMKV was initialised.
        MMKV.defaultMMKV().encode("job40", "ok")
        assertEquals("ok", MMKV.defaultMMKV().decodeString("job40"))
        val page = View(RuntimeEnvironment.getApplication())
        // Showing an error on a plain registered view must put the message into the base library's
        // error layout, so LoadSir's defaults were configured.
        val state = LoadSir.getDefault().register(page, null)
        state.showError("加载失败")
        val shown = state.loadLayout.findViewById<TextView>(BaseR.id.base_state_error_msg)
        assertEquals("加载失败", shown.text.toString())
    }

    @Test
    fun job41_requestsSignedAndAnswersParsed() {
        val main = launch(MainActivity::class.java)
        // Opening MainActivity triggers the version query. The request must carry every signing
        // and terminal header non-empty, plus appVersion.
        waitUntil { main.mViewModel.queryUpAppVersionInfo.value != null }
        assertEquals("1.0.0", main.mViewModel.queryUpAppVersionInfo.value!!.appVersionName)
        val h = server.lastHeaders("tSysConfig/getConfigContentByName")
        listOf("apiSign-timestamp", "apiSign-appId", "apiSign-nonce", "apiSign-sign", "app-terminal-type", "channel")
            .forEach { assertTrue(it, h[it]!![0].isNotEmpty()) }
        assertEquals("1.0.0", h["appVersion"]!![0])
        assertEquals("appUpdateInformation", server.lastBody("tSysConfig/getConfigContentByName").asJsonObject["name"].asString)
    }

    @Test
    fun job42_weChatCallbackScreensPostTheirMessages() {
        // The WeChat app (not here) hands its answer to the entry screens; this stand-in reads it back from the intent.
        val wechat = Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, m, a ->
            if (m.name == "handleIntent") {
                val intent = a[0] as Intent
                // The target activity decides the response type: PayResp for the pay entry and
                // SendAuth.Resp otherwise, each rebuilt from the intent's extras.
                val pay = intent.component!!.className == WXPayEntryActivity::class.java.name
                val resp = if (pay) PayResp(intent.extras) else SendAuth.Resp(intent.extras)
                (a[1] as IWXAPIEventHandler).onResp(resp)
            }
            // Every proxied method returns false, and only handleIntent has any effect.
            false
        } as IWXAPI
        // Replaces the app's private api field with the proxy, so the entry screens call the proxy
        // instead of the SDK.
        APP::class.java.getDeclaredField("api").apply { isAccessible = true }.set(APP.instance, wechat)
        fun intentOf(resp: BaseResp, cls: Class<*>) =
            Intent(RuntimeEnvironment.getApplication(), cls).putExtras(android.os.Bundle().also { resp.toBundle(it) })

        val auth = SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-code-42" }
        // The entry screen finishes after handling, and a successful auth posts exactly one
        // WxLoginMessage carrying the code.
        assertTrue(launch(WXEntryActivity::class.java, intentOf(auth, WXEntryActivity::class.java)).isFinishing)
        assertEquals("wx-code-42", caught.got.filterIsInstance<WxLoginMessage>().single().code)

        val paid = PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK; extData = "MemberPay" }
        assertTrue(launch(WXPayEntryActivity::class.java, intentOf(paid, WXPayEntryActivity::class.java)).isFinishing)
        assertEquals("MemberPay", caught.got.filterIsInstance<WxPayMessage>().single().extData)
        val cancelled = PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }
        launch(WXPayEntryActivity::class.java, intentOf(cancelled, WXPayEntryActivity::class.java))
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast())
        // A cancelled payment only shows a toast. The WxPayMessage count staying at 1 shows
        // nothing was posted for it.
        assertEquals(1, caught.got.filterIsInstance<WxPayMessage>().size)
    }

    @Test
    fun job41_sessionExpiryClearsStoredToken() {
        loginAs("13904900042")
        runBlocking { UserRepository.logout().await() } // the server forgets the session
        // The token is still stored, so MessageActivity's request fails. The app must then clear
        // the token and user and post a logged-out LoginStateMessage.
        launch(MessageActivity::class.java)
        waitUntil { TokenCache.token == null }
        assertNull(UserInfoCache.user)
        assertTrue(caught.got.any { it is LoginStateMessage && !it.isLogin })
    }
}

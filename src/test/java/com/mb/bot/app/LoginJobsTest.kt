/*
 * Robolectric tests of each login path: the fallback from one-key login, the agreement gate on the
 * login screen, SMS and password login, WeChat login with and without a bound phone, phone
 * binding, and the new-user guide. Every activity is started through the overridden launch, so its
 * controller is recorded and the @After step can tear them all down. started() empties the queue
 * of started screens, so each check sees only the starts caused since the last call. WeChat's
 * answer is simulated by posting WxLoginMessage on EventBus, and the server's side is read back
 * through body and server.
 */
package com.mb.bot.app

import android.app.Activity
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.SPUtils
import com.mb.bot.app.cache.TokenCache
import com.mb.bot.app.cache.UserInfoCache
import com.mb.bot.app.data.message.GuideMessage
import com.mb.bot.app.data.message.WxLoginMessage
import com.mb.bot.app.data.repository.UserRepository
import com.mb.bot.app.ui.MainActivity
import com.mb.bot.app.ui.activity.BindPhoneActivity
import com.mb.bot.app.ui.activity.LoginActivity
import com.mb.bot.app.ui.activity.PasswordLoginActivity
import com.mb.bot.app.ui.activity.PhoneLoginActivity
import com.mb.bot.app.ui.activity.ProcedureActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy

/** Jobs 6-12 of issue 9: one-key login fallback, the login screen, SMS, password and WeChat login, binding, guide. */
// The WeChat SDK's classes carry no stack map frames; instrumenting them lets Robolectric rebuild the frames.
@Config(instrumentedPackages = ["com.tencent.mm.opensdk"])
class LoginJobsTest : AppTest() {
    /**
     * Holds every controller made by launch; closeAll empties it after each test.
     */
    private val controllers = ArrayList<ActivityController<out Activity>>()

    /**
     * Recording the controller lets closeAll pause, stop and destroy activities that a test leaves
     * open.
     */
    override fun <T : Activity> launch(cls: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(cls, intent).also { controllers += it }.setup().get()

    /** Class names of the screens started since the last call. */
    private fun started(): List<String> = generateSequence {
        // generateSequence stops at the first null, so this takes every queued start and leaves
        // the queue empty.
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }.map { it.component!!.className }.toList()

    /** The login screen gets WeChat's answer [code], as WXEntryActivity posts it, and closes. */
    private fun weChatLogin(code: String) {
        // WxLoginMessage reaches the login screen through EventBus. The test waits until that
        // screen finishes, after which any follow-up screen is queued.
        val login = launch(LoginActivity::class.java)
        EventBus.getDefault().post(WxLoginMessage(code))
        waitUntil { login.isFinishing }
    }

    private fun closeAll() {
        // runCatching lets closeAll go on past a controller whose activity cannot step through
        // pause, stop and destroy, such as one already finished.
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
    }

    /** Logged out (AppTest's first launch) and the consent given. */
    @Before
    fun agreed() {
        // Runs before each test: stores the consent flag and sets up the app's WeChat API.
        SPUtils.getInstance().put("isAgreement", true)
        APP.instance.wechatInit()
    }

    @After
    fun close() = closeAll()

    @Test
    fun job6_oneKeyLoginNotAvailableFallsBackToLoginScreen() {
        val main = launch(MainActivity::class.java)
        // Empties the queue of starts made while the main screen opened, so the next check sees
        // only the click's start.
        started()
        main.mBind.imageCenter.performClick()
        assertEquals(listOf(LoginActivity::class.java.name), started())
        val login = launch(LoginActivity::class.java)
        // With one-key login not available, tvVerify is hidden on the login screen.
        assertEquals(View.GONE, login.mBind.tvVerify.visibility)
    }

    @Test
    fun job8_loginScreenNeedsAgreementAndLeadsToEachMethod() {
        val sent = ArrayList<BaseReq>()
        // A proxy stands in for IWXAPI and keeps each request passed to sendReq. Every call
        // answers null.
        val wechat = Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, m, a ->
            if (m.name == "sendReq") sent.add(a[0] as BaseReq) else null
        } as IWXAPI
        // Puts the proxy into APP's private api field by reflection.
        APP::class.java.getDeclaredField("api").apply { isAccessible = true }.set(APP.instance, wechat)

        val login = launch(LoginActivity::class.java)
        // Without the agreement ticked, the click starts nothing and shows a dialog. Confirming it
        // ticks the box, opens PhoneLoginActivity and finishes the login screen.
        login.mBind.tvPhoneLogin.performClick()
        assertEquals(listOf<String>(), started())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        assertTrue(login.mBind.cbAgreement.isChecked)
        assertEquals(listOf(PhoneLoginActivity::class.java.name), started())
        assertTrue(login.isFinishing)

        val again = launch(LoginActivity::class.java)
        // WeChat login is gated the same way: no request is sent until the dialog is confirmed,
        // then one SendAuth request with the snsapi_userinfo scope.
        again.mBind.tvWXLogin.performClick()
        assertTrue(sent.isEmpty())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        assertEquals("snsapi_userinfo", (sent.single() as SendAuth.Req).scope)
        again.mBind.tvAccountLogin.performClick()
        assertEquals(listOf(PasswordLoginActivity::class.java.name), started())
    }

    @Test
    fun job10_phoneAndSmsCodeLogin() {
        val phone = "13910100010"
        val screen = launch(PhoneLoginActivity::class.java)
        screen.mBind.etUserPhone.setText(phone)
        screen.mBind.tvGainCode.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "发送成功" }
        assertEquals(phone, body("sms/send")["phone"].asString)
        val code = server.lastSmsCode(phone)!!
        // Picks a code that cannot match: "111111" if the real code is "000000", otherwise
        // "000000". The wrong code gives the error toast and no token.
        screen.mBind.etUserCode.setText(if (code == "000000") "111111" else "000000")
        screen.mBind.tvLogin.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertNull(TokenCache.token)
        screen.mBind.etUserCode.setText(code)
        screen.mBind.tvLogin.performClick()
        waitUntil { screen.isFinishing }
        assertFalse(TokenCache.token.isNullOrEmpty())
        assertEquals(phone, UserInfoCache.user!!.phone)
    }

    @Test
    fun job11_phoneAndPasswordLogin() {
        val phone = "13910100011"
        loginAs(phone)
        // SHA-1 of the password as lowercase hex, the form the login request is expected to carry
        // instead of the plain text.
        val hash = EncryptUtils.encryptSHA1ToString("abc123").lowercase()
        // Sets the password through the repository with a fresh SMS code sent as type 3. The token
        // and user are then cleared, so the screen starts logged out.
        runBlocking {
            UserRepository.send(phone, 3).await()
            UserRepository.updatePassword(hash, server.lastSmsCode(phone)!!).await()
        }
        TokenCache.deleteToken()
        UserInfoCache.deleteUserInfo()

        val screen = launch(PasswordLoginActivity::class.java)
        screen.mBind.etUserPhone.setText(phone)
        screen.mBind.etUserPassword.setText("abc124")
        screen.mBind.tvLogin.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "手机号或密码错误" }
        assertNull(TokenCache.token)
        screen.mBind.etUserPassword.setText("abc123")
        screen.mBind.tvLogin.performClick()
        waitUntil { screen.isFinishing }
        // The login body holds the hash, not "abc123".
        assertEquals(hash, body("auth/login")["password"].asString)
        assertFalse(TokenCache.token.isNullOrEmpty())
        assertEquals(phone, UserInfoCache.user!!.phone)
    }

    @Test
    fun job9_weChatLoginBindsOrLogsIn() {
        // An unknown WeChat account leads to BindPhoneActivity, whose id and unionid extras match
        // the auth-status request, and no token is stored.
        weChatLogin("wx-code-job9")
        val bind = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(BindPhoneActivity::class.java.name, bind.component!!.className)
        val openId = bind.getStringExtra("id")!!
        val unionid = bind.getStringExtra("unionid")!!
        assertEquals(openId, body("wx/appLoginAuthStatus")["openId"].asString)
        assertEquals(unionid, body("wx/appLoginAuthStatus")["unionid"].asString)
        assertNull(TokenCache.token)
        // Closes the first login screen before the second half of the test.
        closeAll()

        // The same WeChat account, once bound to a user, logs straight in.
        val phone = "13910100009"
        loginAs(phone)
        // Binds the openId and unionid from the first half to a user, then logs out locally. The
        // same WeChat code must then log straight in, with no bind screen, as that user.
        runBlocking { UserRepository.bindWechat(openId, unionid).await() }
        TokenCache.deleteToken()
        UserInfoCache.deleteUserInfo()
        weChatLogin("wx-code-job9")
        assertFalse(started().contains(BindPhoneActivity::class.java.name))
        assertFalse(TokenCache.token.isNullOrEmpty())
        assertEquals(phone, UserInfoCache.user!!.phone)
    }

    @Test
    fun job12_bindPhoneAfterWeChatLogin() {
        weChatLogin("wx-code-job12")
        // The queued BindPhoneActivity intent is kept and reused, so the bind screen gets the
        // WeChat extras from the login.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        closeAll()

        val phone = "13910100012"
        val screen = launch(BindPhoneActivity::class.java, intent)
        screen.mBind.phoneEtTel.setText(phone)
        screen.mBind.phoneTvCode.performClick()
        waitUntil { server.lastSmsCode(phone) != null }
        screen.mBind.phoneEtCode.setText(server.lastSmsCode(phone))
        screen.mBind.phoneTvLogin.performClick()
        waitUntil { screen.isFinishing }
        // The bind request must carry the phone and the openId and unionid handed over by the
        // login screen.
        val sentBody = body("wx/app/login")
        assertEquals(phone, sentBody["phone"].asString)
        assertEquals(intent.getStringExtra("id"), sentBody["openId"].asString)
        assertEquals(intent.getStringExtra("unionid"), sentBody["unionid"].asString)
        assertTrue(sentBody["unionid"].asString.isNotEmpty())
        assertFalse(TokenCache.token.isNullOrEmpty())
        assertEquals(phone, UserInfoCache.user!!.phone)
    }

    @Test
    fun job7_newUserGuideOpensOnce() {
        loginAs("13910100007")
        val main = launch(MainActivity::class.java)
        started()
        // The first GuideMessage marks the user as guided through user/edit and opens
        // ProcedureActivity with isGuide set.
        EventBus.getDefault().post(GuideMessage(true))
        waitUntil { server.lastBody("user/edit")?.asJsonObject?.get("id")?.asString == UserInfoCache.user!!.id }
        assertTrue(body("user/edit")["isGuide"].asBoolean)
        val guide = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        assertTrue(guide.any { it.component!!.className == ProcedureActivity::class.java.name && it.getBooleanExtra("isGuide", false) })

        // A second post only sets guideData to false and opens no guide.
        EventBus.getDefault().post(GuideMessage(true))
        waitUntil { main.mViewModel.guideData.value == false }
        assertFalse(started().contains(ProcedureActivity::class.java.name))
    }
}

package com.mb.bot.app

import android.os.Looper
import com.mb.bot.app.cache.TokenCache
import com.mb.bot.app.cache.UserInfoCache
import com.mb.bot.app.data.repository.UserRepository
import kotlinx.coroutines.runBlocking
import com.wc.bot.lib_base.ext.allActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendServer

/**
 * Base of the app's tests: one backend stand-in per test JVM, the app pointed at it before [APP] starts, and a
 * wait that runs the main looper while requests travel to the server.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        val server: BackendServer by lazy {
            BackendServer.start(0).also {
                System.setProperty("bot.api.url", it.baseUrl())
                System.setProperty("bot.wechat.url", it.wechatUrl())
            }
        }

        init {
            server
        }
    }

    /**
     * Each test is a fresh start of the app, as a new process would be: screens left by an earlier test in this JVM
     * leave the activity stack and the event bus.
     */
    @Before
    fun forgetEarlierScreens() {
        allActivity.forEach { if (EventBus.getDefault().isRegistered(it)) EventBus.getDefault().unregister(it) }
        allActivity.clear()
    }

    /** Runs the main looper until [done] holds, failing after [timeoutMs]. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue("condition not met in $timeoutMs ms", done())
    }

    /** Logs [phone] in through the app's own repository (SMS code from the stand-in) and stores the session. */
    fun loginAs(phone: String) = runBlocking {
        UserRepository.send(phone, 2).await()
        TokenCache.token = UserRepository.login(phone, server.lastSmsCode(phone)).await().token
        UserInfoCache.userInfo = UserRepository.getUserInfo().await()
    }
}

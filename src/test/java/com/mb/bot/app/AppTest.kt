package com.mb.bot.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.luck.picture.lib.utils.DoubleUtils
import com.mb.bot.app.cache.TokenCache
import com.mb.bot.app.cache.UserInfoCache
import com.mb.bot.app.data.repository.UserRepository
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.wc.bot.lib_base.ext.allActivity
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import rxhttp.RxHttpPlugins
import stub.backend.BackendServer
import java.io.IOException

/**
 * Base of the app's tests: one backend stand-in per test JVM, the app pointed at it before [APP] starts, and a
 * wait that runs the main looper while requests travel to the server.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        /**
         * Starting on port 0 lets the system pick a free port. The URL properties are set inside
         * the same lazy block, so they exist as soon as the server does.
         */
        val server: BackendServer by lazy {
            BackendServer.start(0).also {
                System.setProperty("bot.api.url", it.baseUrl())
                System.setProperty("bot.wechat.url", it.wechatUrl())
            }
        }

        init {
            // Reading the server here starts it when the class is first initialised, so the URL
            // properties are set before any test builds the application or an activity.
            server
        }
    }

    /**
     * Each test is a first launch of the app, as a new install would be: screens left by an earlier test in this JVM
     * leave the activity stack and the event bus, and the caches that outlive a test (static instances) are cleared.
     */
    @Before
    fun firstLaunch() {
        // With the agreement flag removed, the app starts as if the user never agreed. A test that
        // needs the agreement puts the flag back itself.
        SPUtils.getInstance().remove("isAgreement")
        TokenCache.deleteToken()
        UserInfoCache.deleteUserInfo()
        // Screens are unregistered before the list is cleared, because afterwards they can no
        // longer be found. Left registered, they would still receive events posted by later tests.
        allActivity.forEach { if (EventBus.getDefault().isRegistered(it)) EventBus.getDefault().unregister(it) }
        // Fragments register on the bus as well, nested ones included, so each fragment manager is
        // walked recursively.
        allActivity.filterIsInstance<FragmentActivity>().forEach { leave(it.supportFragmentManager) }
        allActivity.clear()
        // PictureSelector ignores a tap within 600 ms of its last one by the uptime clock, which restarts near 0
        // here: the last tap is set long enough before it, as on a device that has run for a while.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.set(null, -1000L)
    }

    /** The fragments of a screen left by an earlier test leave the event bus too. */
    private fun leave(fm: FragmentManager): Unit = fm.fragments.forEach {
        if (EventBus.getDefault().isRegistered(it)) EventBus.getDefault().unregister(it)
        leave(it.childFragmentManager)
    }

    open fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** The JSON body of the last request on [path] that the server got. */
    fun body(path: String): JsonObject = server.lastBody(path).asJsonObject

    /** Runs the main looper until [done] holds, failing after [timeoutMs]. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        // The deadline is on the wall clock because the requests run on real threads. Each round
        // idles the main looper so that callbacks posted from those threads actually run.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The sleep gives the network threads time to answer between rounds.
            Thread.sleep(20)
        }
        // The condition is checked once more after the deadline, so a result that arrived during
        // the last sleep still passes.
        assertTrue("condition not met in $timeoutMs ms", done())
    }

    /** Runs [block] with requests whose URL holds [path] failing as on a lost connection; the others go through. */
    fun offline(path: String = "", block: () -> Unit) {
        // The current client is kept so it can be put back afterwards. The interceptor throws an
        // IOException before the request ever reaches the server.
        val client = RxHttpPlugins.okHttpClient
        RxHttpPlugins.init(client.newBuilder().addInterceptor { chain ->
            if (chain.request().url.toString().contains(path)) throw IOException("network down") else chain.proceed(chain.request())
        }.build())
        try {
            block()
        } finally {
            // The client is restored in finally, so a failing block does not leave later tests
            // offline.
            RxHttpPlugins.init(client)
        }
    }

    /** Logs [phone] in through the app's own repository (SMS code from the stand-in) and stores the session. */
    fun loginAs(phone: String) = runBlocking {
        // The SMS code must be sent before it can be read back from the server. Each call is
        // awaited, so the next one starts only after the previous one has finished.
        UserRepository.send(phone, 2).await()
        TokenCache.token = UserRepository.login(phone, server.lastSmsCode(phone)).await().token
        UserInfoCache.userInfo = UserRepository.getUserInfo().await()
    }
}

/** Saves a document for the logged-in user through the app's repository; returns its id. */
internal fun newDoc(name: String) = runBlocking { UserRepository.updateOnline("<p>$name 正文</p>", name).await().id }

/** Lays the list out and returns the view of row [pos]. */
internal fun row(list: RecyclerView, pos: Int): View {
    // The exact 1080 by 4000 measure lays out enough rows for the tests. A row that is not laid
    // out has no view holder, and the !! then fails.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 4000)
    return list.findViewHolderForAdapterPosition(pos)!!.itemView
}

/** Clicks row [pos] (or its [childId]) of a list, laid out first. */
internal fun clickRow(list: RecyclerView, pos: Int, childId: Int = View.NO_ID) {
    val row = row(list, pos)
    (if (childId == View.NO_ID) row else row.findViewById(childId)).performClick()
}

/** Asks the refresh layout for the next page, as a scroll to the end does. */
internal fun loadMore(srl: SmartRefreshLayout) {
    // The no-more-data state left by an earlier page is reset first.
    srl.setNoMoreData(false)
    // The listener is read from a private field of the refresh layout by name.
    ReflectionHelpers.getField<OnLoadMoreListener>(srl, "mLoadMoreListener").onLoadMore(srl)
}

/** The page has finished loading, as the WebView reports it to its client. */
internal fun pageLoaded(web: WebView) = shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)

/** Calls the page's bridge handler "JSBridge" as the H5 page does; the reply goes to callback [cb]. */
internal fun bridge(web: WebView, funName: String, content: String = "", docId: String = "", cb: String = "") {
    // This is the interface the bridge registers under "JsBridgeNative", called the way the page's
    // script calls it.
    val js = shadowOf(web).getJavascriptInterface("JsBridgeNative") as BridgeWebView.JsInterface
    js.call("JSBridge", Gson().toJson(mapOf("funName" to funName, "content" to content, "docId" to docId)), cb)
    // Idling runs the work the handler posted, so its effects can be checked as soon as this
    // returns.
    shadowOf(Looper.getMainLooper()).idle()
}

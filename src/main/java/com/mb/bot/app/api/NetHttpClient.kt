/*
 * Supplies the OkHttp client builder used for API calls, with a file-backed cookie store, fixed
 * timeouts and the header-signing and logging interceptors.
 */
package com.mb.bot.app.api

import com.wc.bot.lib_base.base.appContext
import com.wc.bot.lib_base.net.interception.LogInterceptor
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import rxhttp.wrapper.cookie.CookieStore

object NetHttpClient {
    /**
     * This is a getter, so every read returns a fresh builder; HeadInterceptor is added first so
     * that LogInterceptor sees the signed headers.
     */
    val defaultOkHttpClient : OkHttpClient.Builder

       get() {
           return OkHttpClient.Builder()
               .cookieJar(CookieStore(File(appContext.getExternalCacheDir(), "RxHttpCookie")))
               .connectTimeout(15, TimeUnit.SECONDS)
               .readTimeout(30, TimeUnit.SECONDS)
               .writeTimeout(30, TimeUnit.SECONDS)
               .addInterceptor(HeadInterceptor())
               .addInterceptor(LogInterceptor())
       }
}

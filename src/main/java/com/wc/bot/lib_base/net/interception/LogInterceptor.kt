package com.wc.bot.lib_base.net.interception

import com.wc.bot.lib_base.ext.logE
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request and the status of its response. The body is not read, so the parser after
 * this still gets the whole response.
 */
class LogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        logE("--> ${request.method} ${request.url}", "LogInterceptor")
        // The request goes on unchanged.
        val response = chain.proceed(request)
        // A call that fails in proceed throws before this line, so it logs only the first line.
        logE("<-- ${response.code} ${request.url}", "LogInterceptor")
        return response
    }
}

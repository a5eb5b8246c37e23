/*
 * Forwards a Sonic session's load requests to a WebView so that Sonic can drive page loading.
 * bindWebView must be called first; until then every load call does nothing, and null urls or data
 * are ignored as well.
 */
package com.mb.bot.app.utils

import android.os.Bundle
import android.webkit.WebView

import com.tencent.sonic.sdk.SonicSessionClient

import java.util.HashMap

class WebSessionClientImpl : SonicSessionClient() {
    private var webView: WebView? = null

    fun bindWebView(webView: WebView){
        this.webView = webView
    }

    /**
     * extraData is not used; only the url is loaded.
     */
    override fun loadUrl(url: String?, extraData: Bundle?) {
        webView?.also {
            url?.apply {
                it.loadUrl(this)
            }
        }
    }

    override fun loadDataWithBaseUrl(
        baseUrl: String?,
        data: String?,
        mimeType: String?,
        encoding: String?,
        historyUrl: String?
    ) {

        webView?.also {
            data?.apply {
                it.loadDataWithBaseURL(baseUrl,this,mimeType,encoding,historyUrl)
            }
        }
    }

    /**
     * With no headers, the data is loaded against baseUrl. With any header, the data is dropped
     * and baseUrl itself is fetched with those headers, so a null baseUrl then loads nothing.
     */
    override fun loadDataWithBaseUrlAndHeader(
        baseUrl: String?,
        data: String?,
        mimeType: String?,
        encoding: String?,
        historyUrl: String?,
        headers: HashMap<String, String>?
    ) {
        when{
            headers.isNullOrEmpty() -> {
                webView?.also {
                    data?.apply {
                        it.loadDataWithBaseURL(baseUrl,this,mimeType,encoding,historyUrl)
                    }
                }
            }else -> {
                webView?.also {
                    baseUrl?.apply {
                        it.loadUrl(this,headers)
                    }
                }
            }
        }
    }

}

/*
 * Shows a web page inside the app under a toolbar title, with the title and address passed as
 * intent extras by startAction. initView reads both extras and sets a back toolbar that finishes
 * the screen. It then installs a client that keeps link navigation in this WebView and shows a
 * progress bar and loading text while each page loads, and finally loads the address.
 */
package com.mb.bot.app.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.mb.bot.app.base.BaseActivity
import com.mb.bot.app.databinding.ActivityWebviewBinding
import com.mb.bot.app.ext.initBack
import com.wc.bot.lib_base.base.BaseViewModel

class PrivacyActivity : BaseActivity<BaseViewModel, ActivityWebviewBinding>() {

    companion object {
        /**
         * 打开网页页面
         * @param context Context
         */
        fun startAction(context: Context, title: String, url: String) {
            val intent = Intent(context, PrivacyActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

    var title = ""
    var url = ""

    override fun initView(savedInstanceState: Bundle?) {
        // getStringExtra returns null when an extra is missing, and calling toString on that null
        // yields the text "null" for title or url.
        title = intent.getStringExtra("title").toString()
        url = intent.getStringExtra("url").toString()
        mToolbar.initBack(title) {
            finish()
        }
        mBind.webView.settings.javaScriptEnabled = true
        mBind.webView.webViewClient = object : WebViewClient() {
            // Loads every navigated address in this same WebView and returns true, so the link
            // stays in the app instead of being handed to another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            // 当 WebView 开始加载页面时触发
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                mBind.progressBar.visibility = View.VISIBLE
                mBind.loadingText.visibility = View.VISIBLE
            }

            // 当 WebView 完成加载页面时触发
            override fun onPageFinished(view: WebView, url: String) {
                mBind.progressBar.visibility = View.GONE
                mBind.loadingText.visibility = View.GONE
            }
        }

        mBind.webView.loadUrl(url)
    }
}

/*
 * Shows the user agreement by loading one fixed web page into a JavaScript-enabled WebView, under
 * a toolbar whose back action closes the screen. The custom WebViewClient keeps link navigation
 * inside this WebView. Between each page's start and finish callbacks it shows a progress bar and
 * loading text.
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

class AgreementActivity : BaseActivity<BaseViewModel, ActivityWebviewBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("用户协议") {
            finish()
        }
        mBind.webView.settings.javaScriptEnabled = true
        mBind.webView.webViewClient = object : WebViewClient() {
            // Returning true after loading the URL here keeps the link in this WebView instead of
            // handing it to another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                mBind.progressBar.visibility = View.VISIBLE
                mBind.loadingText.visibility = View.VISIBLE
            }

            // Hides both indicators again, so they are visible only while a page is loading.
            override fun onPageFinished(view: WebView, url: String) {
                mBind.progressBar.visibility = View.GONE
                mBind.loadingText.visibility = View.GONE
            }
        }
        mBind.webView.loadUrl("https://files.example/gw/user_agreement/user_agreement.html")
    }

    companion object {
        fun startAction(context: Context) {
            context.startActivity(Intent(context, AgreementActivity::class.java))
        }
    }

}

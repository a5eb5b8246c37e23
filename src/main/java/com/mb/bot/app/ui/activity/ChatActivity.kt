/*
 * Shows an online consultation page from a bundled HTML asset in a JavaScript-enabled WebView. A
 * plain WebViewClient keeps link loads in this view, and the toolbar back action closes the
 * screen.
 */
package com.mb.bot.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebViewClient
import com.blankj.utilcode.util.KeyboardUtils
import com.mb.bot.app.base.BaseActivity
import com.mb.bot.app.databinding.ActivityChatBinding
import com.mb.bot.app.ext.initBack
import com.wc.bot.lib_base.base.BaseViewModel

class ChatActivity : BaseActivity<BaseViewModel, ActivityChatBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("在线咨询") {
            finish()
        }
        mBind.webView.settings.javaScriptEnabled = true
        mBind.webView.webViewClient = WebViewClient()
        mBind.webView.loadUrl("file:///android_asset/chat.html")
        // Lift the web view above the soft keyboard
        KeyboardUtils.registerSoftInputChangedListener(this) {
            // The listener receives the keyboard height. Setting it as the bottom margin (0 when
            // the keyboard is hidden) shrinks the WebView to the space above the keyboard, and
            // requestLayout applies the new margin.
            val rootViewLayoutParams =
                mBind.webView.layoutParams as ViewGroup.MarginLayoutParams
            rootViewLayoutParams.setMargins(0, 0, 0, it)
            mBind.webView.requestLayout()
        }
    }

    companion object {
        fun startAction(context: Context) {
            context.startActivity(Intent(context, ChatActivity::class.java))
        }
    }
}

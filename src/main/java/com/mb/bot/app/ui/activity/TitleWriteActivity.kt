/*
 * Drives the title-to-article screen: clicks call ProcedureViewModel, and the LiveData it posts
 * back feeds content, the accumulated HTML, and the JSBridge page that shows it. A new generation
 * or a loaded document first empties both through clearContent. Every piece of text then goes
 * through addContent, which appends to both and updates the character count. A generation reply
 * can carry text, a sensitive-word list or only a generateId; in the last case checkGenerateResult
 * is polled until the result reports finished.
 */
package com.mb.bot.app.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.utils.MDUtil.textChanged
import com.blankj.utilcode.util.ClipboardUtils
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.github.lzyzsd.jsbridge.DefaultHandler
import com.google.gson.Gson
import com.mb.bot.app.base.BaseActivity
import com.mb.bot.app.data.enum_.WebType
import com.mb.bot.app.data.response.GenerateAbstractBean
import com.mb.bot.app.databinding.ActivityTitleWriteBinding
import com.mb.bot.app.ext.initBack
import com.mb.bot.app.ui.adapter.SensitiveInfoAdapter
import com.mb.bot.app.ui.viewmodel.ProcedureViewModel
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible
import com.wc.bot.lib_base.net.LoadStatusEntity

/**
 * AI title writing: an article is generated from a title and optional keywords, and can then be
 * continued, copied or saved. Opened with a document id, that document is loaded first and saving
 * overwrites it.
 */
@SuppressLint("SetTextI18n", "SetJavaScriptEnabled")
class TitleWriteActivity : BaseActivity<ProcedureViewModel, ActivityTitleWriteBinding>() {

    private val mSensitiveInfoAdapter by lazy { SensitiveInfoAdapter() }
    /**
     * Empty unless the intent carried an id; it decides whether docDetail runs and is passed to
     * updateOnline on save.
     */
    private var mId = ""

    //当前文章（HTML）
    private var content = ""
    /**
     * Matches any tag from < to the next >; used only to count characters without markup.
     */
    private val regex = "<[^>]+>".toRegex()

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("AI标题写作") {
            finish()
        }
        mId = intent.getStringExtra("id") ?: ""
        mBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mBind.recyclerView.adapter = mSensitiveInfoAdapter
        gone(mBind.linearContent)
        // The article is shown in the local page, which appends with jsAdd and empties with jsClean.
        mBind.bridgeWebView.settings.javaScriptEnabled = true
        mBind.bridgeWebView.setDefaultHandler(DefaultHandler())
        mBind.bridgeWebView.webViewClient = BridgeWebViewClient(mBind.bridgeWebView)
        mBind.bridgeWebView.loadUrl("file:///android_asset/test.html")

        mBind.editTitle.textChanged {
            // For example, a 12-character title shows "12/50".
            mBind.textTitleSize.text = "${it.length}/50"
            if (it.isNotEmpty()) mBind.imageTitleClean.visible() else mBind.imageTitleClean.gone()
        }
        mBind.editKeyWord.textChanged {
            if (it.isNotEmpty()) mBind.imageKeyWordClean.visible() else mBind.imageKeyWordClean.gone()
        }
        mBind.imageTitleClean.setOnClickListener { mBind.editTitle.setText("") }
        mBind.imageKeyWordClean.setOnClickListener { mBind.editKeyWord.setText("") }
        mBind.textSubmit.setOnClickListener {
            val title = mBind.editTitle.text.toString().trim()
            if (title.isEmpty()) {
                toast("请输入文章标题")
            } else {
                // Keywords are optional and may be sent as an empty string; the title is already
                // trimmed and non-empty.
                mViewModel.generateArticle(title, mBind.editKeyWord.text.toString().trim())
            }
        }
        mBind.textContinue.setOnClickListener {
            if (content.isEmpty()) toast("请先生成文章") else mViewModel.continueToGenerateArticle(content)
        }
        mBind.textCopy.setOnClickListener {
            if (content.isEmpty()) {
                toast("请先生成文章")
            } else {
                ClipboardUtils.copyText(HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY).toString())
                toast("复制成功")
            }
        }
        mBind.textSave.setOnClickListener {
            if (content.isEmpty()) {
                toast("请先生成文章")
            } else {
                mViewModel.updateOnline(content, mBind.editTitle.text.toString().trim(), mId)
            }
        }
        if (mId.isNotEmpty()) {
            mViewModel.docDetail(mId)
        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.generateArticleData.observe(this) {
            // A fresh generation replaces the article, so the old text and page content are
            // cleared before the reply is shown.
            clearContent()
            showGenerated(it)
        }
        mViewModel.continueToGenerateArticleData.observe(this) {
            // Continuing appends: nothing is cleared, so the new text follows the existing
            // article.
            showGenerated(it)
        }
        mViewModel.checkGenerateResultData.observe(this) {
            if (!it.content.isNullOrEmpty()) addContent(it.content)
            // Each poll result asks for the next one until finished equals 1; any other value
            // keeps polling with the same generateId.
            if (it.finished != 1) mViewModel.checkGenerateResult(it.generateId)
        }
        mViewModel.docDetailData.observe(this) {
            mBind.editTitle.setText(it.name)
            clearContent()
            if (!it.content.isNullOrEmpty()) addContent(it.content)
        }
        mViewModel.updateOnlineData.observe(this) {
            DocWebViewActivity.startAction(this, WebType.Generate.type, it.id)
            finish()
        }
    }

    /**
     * Sensitive words are listed instead of an article. A reply without content is streamed: its
     * chunks are polled with checkGenerateResult.
     */
    private fun showGenerated(data: Any) {
        // data arrives typed as Any, so it is serialised and parsed again to read it as a
        // GenerateAbstractBean.
        val bean = Gson().fromJson(Gson().toJson(data), GenerateAbstractBean::class.java)
        mSensitiveInfoAdapter.setNewInstance(bean.adviceInfoList?.toMutableList())
        if (!bean.content.isNullOrEmpty()) {
            addContent(bean.content)
        } else if (bean.adviceInfoList.isNullOrEmpty() && !bean.generateId.isNullOrEmpty()) {
            mViewModel.checkGenerateResult(bean.generateId)
        }
    }

    private fun addContent(html: String) {
        // content holds everything so far; for example, adding "<p>ab</p>" to "<p>c</p>" gives
        // "<p>c</p><p>ab</p>", counted below as 3 characters.
        content += html
        // Only the new chunk is sent, wrapped as {"htmlCode": html}; the page keeps its own copy,
        // so it matches content only while every change goes through addContent and clearContent.
        mBind.bridgeWebView.callHandler("jsAdd", Gson().toJson(mapOf("htmlCode" to html)), CallBackFunction { })
        // Only visible characters are counted: the tags are stripped first.
        mBind.textNumb.text = content.replace(regex, "").length.toString()
        visible(mBind.linearContent)
        gone(mBind.textEmptyContent)
    }

    private fun clearContent() {
        // Resets the text, the page and the counter together; linearContent and textEmptyContent
        // keep their current visibility.
        content = ""
        mBind.bridgeWebView.callHandler("jsClean", "jsClean", CallBackFunction { })
        mBind.textNumb.text = "0"
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        // Out of quota for the generation calls: the membership screen is opened.
        val url = loadStatus.requestCode
        // The match is on the request path and errorCode together; an error with that code from
        // any other request goes to the default handling.
        if ((url == "smartWriting/generateArticle" || url == "smartWriting/continueToGenerateArticle") &&
            loadStatus.errorCode == 100061
        ) {
            toast(loadStatus.errorMessage)
            MemberActivity.startAction(this, 1)
        } else {
            super.onRequestError(loadStatus)
        }
    }

    companion object {
        /**
         * id is the document to continue writing; empty starts a new article.
         */
        fun startAction(context: Context, id: String = "") {
            // The extra is always put, even when empty; initView reads it back and treats empty as
            // a new article.
            context.startActivity(Intent(context, TitleWriteActivity::class.java).apply {
                putExtra("id", id)
            })
        }
    }
}

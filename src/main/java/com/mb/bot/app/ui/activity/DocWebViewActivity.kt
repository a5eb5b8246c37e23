/*
 * Hosts an H5 document page in a bridge-enabled WebView and acts as the native side of the page's
 * JavaScript calls. initView builds the page URL from the launch extras and the stored token,
 * opens a Sonic session that may answer resource requests, then wires the WebView clients and a
 * "JSBridge" handler that dispatches on funName. Bridge calls start view model work (document
 * export, order creation), and initObserver turns the results into a file download or a WeChat or
 * Alipay payment. Alipay results come back through mHandler and WeChat results through an EventBus
 * event, and both end in queryOrder with the saved orderNumber.
 */
package com.mb.bot.app.ui.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ClipboardUtils
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.github.lzyzsd.jsbridge.DefaultHandler
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.mb.bot.app.APP
import com.mb.bot.app.R
import com.mb.bot.app.base.BaseActivity
import com.mb.bot.app.cache.TokenCache
import com.mb.bot.app.data.enum_.PayType
import com.mb.bot.app.data.enum_.WebType
import com.mb.bot.app.data.message.WxPayMessage
import com.mb.bot.app.data.response.PayResult
import com.mb.bot.app.databinding.ActivityDocWebViewBinding
import com.mb.bot.app.ext.LiveDataEvent
import com.mb.bot.app.ui.viewmodel.SearchViewModel
import com.mb.bot.app.utils.Android10DownloadFactory
import com.mb.bot.app.utils.HostSonicRuntime
import com.mb.bot.app.utils.WebSessionClientImpl
import com.mb.bot.app.widget.CenterExplainDetailDialog
import com.mb.bot.app.widget.CenterGuideOneDialog
import com.mb.bot.app.widget.CenterGuideTwoDialog
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.sonic.sdk.SonicConfig
import com.tencent.sonic.sdk.SonicEngine
import com.tencent.sonic.sdk.SonicSession
import com.tencent.sonic.sdk.SonicSessionConfig
import com.wc.bot.lib_base.base.getAppContext
import com.wc.bot.lib_base.ext.dismissLoadingExt
import com.wc.bot.lib_base.ext.getAppVersionCode
import com.wc.bot.lib_base.ext.getAppVersionName
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.showLoadingExt
import com.wc.bot.lib_base.ext.toast

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rxhttp.toDownloadFlow
import rxhttp.wrapper.param.RxHttp

class DocWebViewActivity :  BaseActivity<SearchViewModel,ActivityDocWebViewBinding>() {

    companion object{
        private val FILE_CHOOSER_REQUEST_CODE = 1
        /**
         * type picks which page path initView appends; id and shareId only go into the query
         * string, and shareId defaults to empty, so types that append it send an empty value.
         */
        fun startAction(context: Context , type:Int ,id:String,shareId:String=""){
            val intent = Intent(context, DocWebViewActivity::class.java)
            intent.putExtra("type",type)
            intent.putExtra("id",id)
            intent.putExtra("shareId",shareId)
            context.startActivity(intent)
        }
    }

    /**
     * Stays null when the engine creates no session; then resource interception returns null and
     * the page is loaded directly.
     */
    var sonicSession: SonicSession? = null
    var mType:Int = 0
    var mId = ""
    var mShareId = ""
    /**
     * One-shot latch so the loading dialog is shown once per load: cleared when the dialog opens,
     * set again at progress 100.
     */
    var showWebLoad = true
    var webViewUrl = ""
    var docName = ""
    /**
     * Set by the page's "update" call and read only in onDestroy.
     */
    var isUpdate = false
    /**
     * Overwritten by the dialog's choice just before createOrder; the orderPayInfo observer reads
     * it to pick the payment channel.
     */
    var payType = PayType.AliPay.type

    private val SDK_PAY_FLAG = 1
    /**
     * True for the Guide and GuideFive pages; while set, back presses are refused until the page
     * calls doneNewerGuideFun.
     */
    var mIsGuide = false
    /**
     * Bound to the main looper because PayTask.payV2 runs on a worker thread; its result map is
     * posted here so toasts and view model calls happen on the main thread. Only "9000" leads to
     * queryOrder; every other status just shows a toast.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    val payResult = PayResult(msg.obj as Map<String, String>)
                    val resultStatus = payResult.resultStatus
                    if (TextUtils.equals(resultStatus, "9000")) {
                        toast("支付成功")
                        mViewModel.queryOrder(orderNumber,payType)
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        toast("取消支付")
                    } else if (TextUtils.equals(resultStatus, "5000")) {
                        toast("重复请求")
                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        toast("网络连接出错")
                    } else {
                        toast("支付失败,请联系客服")
                    }
                }

                else -> {}
            }
        }
    }
    /**
     * Filled from orderPayInfo before a payment starts, and read by both the Alipay and the WeChat
     * result paths; empty until an order exists.
     */
    var orderNumber = ""

    override fun initView(savedInstanceState: Bundle?) {
        mType = intent.getIntExtra("type",0)
        // A missing extra becomes the text "null" here, since toString on a null String? returns
        // "null".
        mId = intent.getStringExtra("id").toString()
        mShareId = intent.getStringExtra("shareId").toString()
        webViewUrl = "https://h5.example"
        // Each type appends its own path; some also append shareId, materialId, sucaiId or docId.
        // A type matching no branch keeps only the base URL.
        if (mType == WebType.Detail.type){
            webViewUrl +=  WebType.Detail.typeUrl+"&shareId=$mShareId"
        }else if (mType == WebType.Generate.type){
            webViewUrl +=  WebType.Generate.typeUrl+"&shareId=$mShareId"
        }else if (mType == WebType.WriteTitle.type){
            webViewUrl +=  WebType.WriteTitle.typeUrl
        }else if (mType == WebType.WriteStep.type){
            webViewUrl +=  WebType.WriteStep.typeUrl
        }else if (mType == WebType.Check.type){
            webViewUrl +=  WebType.Check.typeUrl
        }else if (mType == WebType.Continue.type){
            webViewUrl +=  WebType.Continue.typeUrl
        }else if (mType == WebType.ModelEssay.type){
            webViewUrl +=  WebType.ModelEssay.typeUrl+"materialId="+mId
        }else if (mType == WebType.Material.type){
            webViewUrl +=  WebType.Material.typeUrl+"sucaiId="+mId
        }else if (mType == WebType.Guide.type){
            mIsGuide = true
            webViewUrl +=  WebType.Guide.typeUrl
        }else if (mType == WebType.Other.type){
            webViewUrl +=  WebType.Other.typeUrl+"docId=$mId"
        }else if (mType == WebType.GuideFive.type){
            mIsGuide = true
            webViewUrl +=  WebType.GuideFive.typeUrl+"&shareId=$mShareId"
        }

        // Appended for every type, whichever branch ran.
        webViewUrl += "&device=android"

        // Example: mType 2 or 9 gets "&docId=" appended, while mType 6 does not.
        if (mType <4 || mType>=9){
            webViewUrl += "&docId=$mId"
        }

        // The token is appended only when one is stored; without it the page loads with no token
        // parameter.
        if (TokenCache.getToken().isNullOrEmpty().not()){
            webViewUrl += "&token=${TokenCache.getToken()}"
        }
        webViewUrl += "&appVersion=${getAppVersionName(getAppContext())}&buildNumber=${getAppVersionCode(getAppContext())}"

        // 日志中不输出 token
        webViewUrl.replace("&token=${TokenCache.getToken()}", "").logE("mTag")

        // step 2: Initialize SonicEngine
        if (!SonicEngine.isGetInstanceAllowed()) {
            // The engine is created once per process; later screens find getInstance allowed and
            // reuse it.
            SonicEngine.createInstance(HostSonicRuntime(application), SonicConfig.Builder().build())
        }
        var sonicSessionClientImpl:WebSessionClientImpl? = null
        // step 3: create or getSonicSession
        // step 4: bind WebViewClient and SonicSessionClient
        val config = SonicSessionConfig.Builder().build()
        // if it's sonic mode , startup sonic session at first time

        SonicEngine.getInstance().preCreateSession(webViewUrl, config)

        // createSession may return null; then sonicSessionClientImpl stays null and the else
        // branch further down loads the URL itself.
        sonicSession = SonicEngine.getInstance().createSession(webViewUrl, config)
        if (null != sonicSession) {
            sonicSessionClientImpl = WebSessionClientImpl()
            sonicSessionClientImpl.let {
                sonicSession!!.bindClient(it)
            }
        }

        // Fallback for bridge messages whose handler name has no registered handler.
        mBind.bridgeWebView.setDefaultHandler(object : DefaultHandler() {
        })


        // Extends BridgeWebViewClient and calls super in each override, so the bridge's own page
        // hooks keep running.
        mBind.bridgeWebView.webViewClient = object : BridgeWebViewClient(mBind.bridgeWebView) {
            private var startTime: Long = 0
            // Records the start time that onPageFinished subtracts to log the load duration.
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                startTime = System.currentTimeMillis()
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                val nowTime = System.currentTimeMillis()
                "Page load time: ${nowTime - startTime} ms".logE()

                // step 5: notify ready to sonic when webview finish loading page.
                sonicSession?.sessionClient?.pageFinish(url)
                super.onPageFinished(view, url)
            }

            // Forwards the request-based overload to the URL-based one below, so both API paths
            // share one lookup.
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                return shouldInterceptRequest(view!!, request?.url.toString())
            }

            // With a session, every resource request is offered to the session client; a null
            // answer (nothing cached) or no session lets the WebView fetch the resource itself.
            override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
                return if (null != sonicSession) {
                    sonicSession!!.sessionClient.requestResource(url) as WebResourceResponse?
                } else {
                    null
                }
            }
        }

        // Example: progress 10 shows the dialog and clears showWebLoad, 50 does nothing, and 100
        // dismisses it and re-arms the latch for the next load.
        mBind.bridgeWebView.webChromeClient = object :WebChromeClient(){
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress<100 && showWebLoad){
                    showLoadingExt("加载中...", cancelable = false)
                    showWebLoad = false
                }
                if (newProgress == 100){
                    dismissLoadingExt()
                    showWebLoad = true
                }
            }

            // Returning true tells the WebView the app handles the chooser; the stored callback is
            // answered later in onActivityResultAboveL.
            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {

                "onShowFileChooser".logE("mTag")
                if (filePathCallback!=null){
                    mFilePathCallback = filePathCallback
                }
                fileChooserParams?.let { pickFile(it) }
                return true
            }
        }

        mBind.bridgeWebView.loadUrl(webViewUrl)

        // DOM storage and database support let the page keep its own data; wide viewport plus
        // overview mode fit the page to the screen width.
        val webSetting =  mBind.bridgeWebView.settings
        // Removes any JavaScript interface registered under this name from the WebView.
        mBind.bridgeWebView.removeJavascriptInterface("searchBoxJavaBridge_")
        webSetting.allowContentAccess  = true
        //启用支持数据库
        webSetting.databaseEnabled = true
        webSetting.domStorageEnabled = true
        webSetting.cacheMode = WebSettings.LOAD_DEFAULT //设置缓存模式
        webSetting.useWideViewPort = true
        webSetting.loadWithOverviewMode = true

        // step 6: bind the WebView to the session client (WebView.setWebViewClient must be called before).
        if (null != sonicSessionClientImpl) {
            // clientReady comes after bindWebView, so the session has a WebView to deliver its
            // content to.
            sonicSessionClientImpl.bindWebView(mBind.bridgeWebView)
            sonicSessionClientImpl.clientReady()
        } else { // default mode
            mBind.bridgeWebView.loadUrl(webViewUrl)
        }
        // JS 通过 JSBridge 调用原生方法，按 funName 分发
        mBind.bridgeWebView.registerHandler("JSBridge",object :BridgeHandler{
            // data is JSON parsed into MyResponse and funName chooses the action; names not listed
            // are ignored, and only "paste" answers the page through function.
            override fun handler(data: String?, function: CallBackFunction?) {
                data.logE("mTag")
                val res = Gson().fromJson(data,MyResponse::class.java)

               when(res.funName){
                   "update"->{
                       isUpdate = true
                   }
                   "copy"->{
                       ClipboardUtils.copyText(res.content)
                       toast("复制成功")
                   }
                   "close"->{
                       finish()
                   }
                   "toMember"->{
                       MemberActivity.startAction(this@DocWebViewActivity)
                   }
                   "download"->{
                       // 下载
                       docName = res.content
                       // docName is stored first because downloadFile, which runs later when
                       // downloadUrl emits, names the saved file after it.
                       mViewModel.exportCommentDoc(res.docId)
                   }
                   "diamondNotEnough"->{
                       // Opens the same member screen as "toMember", with an extra argument of 2.
                       MemberActivity.startAction(this@DocWebViewActivity,2)
                   }
                   "write"->{
                       // The writing screen replaces this one, so this screen finishes.
                       TitleWriteActivity.startAction(this@DocWebViewActivity,res.docId)
                       finish()
                   }
                   "paste"->{
                       // Empty clipboard only shows a toast; otherwise the text goes back to the
                       // page as {"content": text}, which is Gson's form of MyContent.
                       if (ClipboardUtils.getText().toString().isNullOrEmpty()){
                           toast("剪贴板无内容")
                       }else{
                           function?.onCallBack(Gson().toJson(MyContent(ClipboardUtils.getText().toString())))
                       }

                   }
                   "doneNewerGuideFun"->{
                       // The flag is cleared first so back presses work again while the purchase
                       // dialog is open.
                       mIsGuide = false
                       showNewGuideDialog("1629023209271697428")
                   }
               }
            }

        })

        initBackPressed()
        mViewModel.quotaCompareList()
        EventBus.getDefault().register(this)
    }

    // 新手引导完成后弹出的购买对话框
    private fun showNewGuideDialog(id:String){
        // The dialog closes only through its own buttons and is destroyed on dismiss. A pType of
        // 999 opens the second dialog; any other value is stored in payType before createOrder,
        // since the orderPayInfo observer reads payType.
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .asCustom(CenterGuideOneDialog(this)
            ).apply {
                this as CenterGuideOneDialog
                setPayType { pType ->
                    when(pType){
                        999->{
                            // 弹出第2个dialog
                            showTwoGuideDialog(id)
                        }
                        else->{
                            // 支付
                            payType = pType
                            mViewModel.createOrder(id,pType)
                        }
                    }
                }
                setShowExplain {
                    // 弹出权益说明对话框
                 showExplainDialog()
                }
            }.show()
    }

    private fun showExplainDialog(){
        // Until the quota comparison has loaded there is nothing to explain.
        if (mViewModel.quotaCompareListData.value == null) return
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .asCustom(mViewModel.quotaCompareListData.value?.let {
                CenterExplainDetailDialog(this,
                    it
                )
            }).show()
    }

    /**
     * Unlike the first dialog, every choice here creates an order for the same id; there is no 999
     * branch.
     */
    private fun showTwoGuideDialog(id: String){
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .asCustom(CenterGuideTwoDialog(this)
            ).apply {
                this as CenterGuideTwoDialog
                setPayType {pType->
                        // 支付
                        payType = pType
                        mViewModel.createOrder(id,pType)
                }
                setShowExplain {
                    // 弹出权益说明对话框
                    showExplainDialog()
                }
            }.show()
    }

    private fun initBackPressed() {
        // The callback is enabled from the start and replaces default back handling for the whole
        // life of the screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!mIsGuide){
                    finish()
                }else{
                    toast("请完成新手引导")
                }
            }
        })

    }



    //状态栏设为白底深色图标
    protected override fun onResume() {
        super.onResume()
        // Reapplied on each resume: a white status bar with dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = ContextCompat.getColor(this,R.color.white)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }



    override fun initObserver() {
        super.initObserver()
        // Each emitted URL starts its own download in the screen's lifecycle scope.
        mViewModel.downloadUrl.observe(this){
            // The download is a suspend function; it runs in the screen's scope, so the main thread
            // keeps drawing (the loading dialog too) while the file comes in.
            lifecycleScope.launch {
                downloadFile(it)
            }

        }
        // orderNumber is saved before either payment starts, because both result paths query with
        // it.
        mViewModel.orderPayInfo.observe(this){
            orderNumber = it.orderNumber
            if (payType == PayType.WeChat.type){
                // The WeChat result does not come back here; it arrives as a WxPayMessage on the
                // EventBus and is handled in onMessageEvent.
                val req = PayReq()
                req.appId = it.appId
                req.partnerId = it.partnerId
                req.prepayId = it.prepayId
                req.packageValue = it.packageValue
                req.nonceStr = it.nonceStr
                req.timeStamp = it.timestamp
                req.sign = it.sign
                req.extData = "MemberPay"
                APP.instance.api.sendReq(req)
            }else{ // 支付宝
                val orderString = it.orderString
                // payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands
                // its result map to mHandler.
                val runnable = Runnable {
                    val pay = PayTask(this@DocWebViewActivity)
                    val result = pay.payV2(orderString, true)
                    val msg = Message()
                    msg.what = SDK_PAY_FLAG
                    msg.obj = result
                    mHandler.sendMessage(msg)
                }
                Thread(runnable).start()
            }
        }
        // Any emission of the paid-order info closes the screen.
        mViewModel.paySuccessInfo.observe(this){
            finish()
        }
    }

    /**
     * Delivered on the main thread while the screen is registered (from initView until onDestroy);
     * any WxPayMessage is treated as a success and the order is queried with the WeChat type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: WxPayMessage){
        toast("支付成功")
        mViewModel.queryOrder(orderNumber,PayType.WeChat.type)
    }

    /**
     * Saves to a file named docName plus ".docx" (docName "Report" gives "Report.docx"). Each
     * progress update shows the loading dialog; an error toasts and dismisses it; on success the
     * saved Uri is opened with a viewer for its ContentResolver MIME type.
     */
    suspend fun downloadFile(url:String){
        //设置文件存储沙盒目录
        val factory = Android10DownloadFactory(this@DocWebViewActivity,docName+".docx")

        RxHttp.get(url)
            .toDownloadFlow(factory)//这里使用一条语句即可实现 Android 10 文件下载
            .onProgress(){
                showLoadingExt("正在下载...")
            }
            .catch {
                //异常回调
                toast("下载失败，请重试")
                dismissLoadingExt()
            }.collect {
                //下载成功，得到文件保存路径Uri
                toast("下载成功")
                dismissLoadingExt()
                //通过ContentResolver获取文件的type
                val type = contentResolver.getType(it)
                //构建intent
                val intent = Intent(Intent.ACTION_VIEW)
                //设置所有应用都可以打开这个Intent
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                //设置Intent的data和type
                intent.setDataAndType(it, type)
                // NEW_TASK is added to the viewer intent before startActivity launches it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // With no app for the file's type, the user gets a toast instead of a crash.
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    toast("没有找到适合的应用程序来打开文件")
                }

            }


    }
     /**
      * Sends "save" to the page through the bridge; any reply is ignored.
      */
     fun jsSave(){
        mBind.bridgeWebView.send("save",object : CallBackFunction{
             override fun onCallBack(data: String?) {

            }
        })
    }

     /**
      * Sends "paySuccess" to the page through the bridge; any reply is ignored.
      */
     fun jsPay(){
        mBind.bridgeWebView.send("paySuccess",object : CallBackFunction{
             override fun onCallBack(data: String?) {

            }
        })
    }

    private var mValueCallback: ValueCallback<Uri>? = null

    private lateinit var mFilePathCallback: ValueCallback<Array<Uri>>

    /**
     * The parameters are only logged; the picker below offers every file type whatever the page
     * asked for.
     */
    private fun pickFile(fileChooserParams: WebChromeClient.FileChooserParams) {
        fileChooserParams.logE("mtag")
        openFileChooser()
    }

    /**
     * GET_CONTENT with CATEGORY_OPENABLE offers only content that can be opened as a stream; the
     * result comes back in onActivityResult under FILE_CHOOSER_REQUEST_CODE.
     */
    private fun openFileChooser() {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "*/*"
        startActivityForResult(
            Intent.createChooser(i, "File Chooser"),
            FILE_CHOOSER_REQUEST_CODE
        )
    }

    /**
     * Only the file chooser's request code is handled here; other results go to the base class
     * only.
     */
    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (null == mValueCallback && null == mFilePathCallback) {
                return
            }

            if (mFilePathCallback != null) {
                onActivityResultAboveL(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Example: picking three files fills results from clipData with three Uris, but a non-null
     * dataString then replaces them with that single Uri. A cancelled pick passes null, which ends
     * the WebView's file request with no files.
     */
    private fun onActivityResultAboveL(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode != FILE_CHOOSER_REQUEST_CODE || mFilePathCallback == null)
            return
        var results: Array<Uri>? = null
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                val dataString = intent.dataString
                val clipData = intent.clipData
                if (clipData != null) {
                    results = Array(clipData.itemCount) { i ->
                        val item = clipData.getItemAt(i)
                        item.uri
                    }
                }
                if (dataString != null)
                    results = arrayOf(Uri.parse(dataString))
            }
        }
        mFilePathCallback.onReceiveValue(results)
    }

    /**
     * The update event is posted before teardown so other observers can refresh; EventBus and the
     * Sonic session are released before super.onDestroy.
     */
    override fun onDestroy() {
        if (isUpdate){
            LiveDataEvent.docEvent.postValue(true)
        }
        EventBus.getDefault().unregister(this)
        sonicSession?.destroy()
        super.onDestroy()
    }

    /**
     * Gson fills these fields by name from the bridge JSON.
     */
    data class MyResponse(val funName:String,val content:String,val docId:String )
    data class MyContent(var content:String )

    /**
     * The page supplies its own header, so the base toolbar is hidden.
     */
    override fun showToolBar(): Boolean {
        return false
    }

    class JsJavaBridge(private val activity: Activity) {
        @JavascriptInterface
        fun onFinishActivity() {
            activity.finish()
        }

        @JavascriptInterface
        fun showToast(msg: String) {
            toast(msg)
        }
    }

}

/*
 * Shows the login options (phone, WeChat, account password, and one-tap verification when the
 * device supports it) behind an agreement checkbox. If the box is unchecked, the chosen option is
 * saved in type and a dialog opens; confirming it checks the box and runs that same option. WeChat
 * login is a chain: a SendAuth request goes out, the returned code arrives as a WxLoginMessage on
 * the EventBus, and the view model resolves openid and unionid and logs in with them. The login
 * result either leads to phone binding or stores the token and fetches user info, which is cached
 * before the screen closes.
 */
package com.mb.bot.app.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import cn.jiguang.verifysdk.api.JVerificationInterface

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.mb.bot.app.APP
import com.mb.bot.app.base.BaseActivity
import com.mb.bot.app.cache.TokenCache
import com.mb.bot.app.cache.UserInfoCache
import com.mb.bot.app.data.message.GuideMessage
import com.mb.bot.app.data.message.LoginStateMessage
import com.mb.bot.app.data.message.WxLoginMessage
import com.mb.bot.app.data.response.TokenBean
import com.mb.bot.app.databinding.ActivityLoginBinding
import com.mb.bot.app.ui.viewmodel.LoginViewModel
import com.mb.bot.app.utils.VerifyUtil
import com.mb.bot.app.widget.CenterAgreementPrivacyDialog
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.wc.bot.lib_base.ext.gone

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>() {
    private lateinit var centerAgreementPrivacyDialog: CenterAgreementPrivacyDialog
    /**
     * Selects which option the dialog's confirm handler runs: 1 is phone, 2 is WeChat, 3 is
     * account login. Each click handler sets it just before showing the dialog.
     */
    private var type = 1
    /**
     * Kept from the wechatAppId result so the bind-phone branch in initObserver can pass both ids
     * on.
     */
    private var openId = ""
    private var unionid=""

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before any click listener calls show(), because the dialog field is lateinit.
        initDialog()
        initAgreement()
        // The one-tap entry is hidden when the verification SDK reports it cannot be used on this
        // device.
        if (!JVerificationInterface.checkVerifyEnable(this)) {
            mBind.tvVerify.gone()
        }
        ClickUtils.expandClickArea(mBind.ivBack, 100)
        ClickUtils.expandClickArea(mBind.cbAgreement, 100)
        mBind.ivBack.setOnClickListener {
          finish()
        }
        mBind.tvVerify.setOnClickListener {
            VerifyUtil.jumpToLoginActivity(this)
        }
        mBind.tvPhoneLogin.setOnClickListener {
            if (agreementState()) {
                PhoneLoginActivity.startAction(this)
                finish()
            } else {
                type = 1
                centerAgreementPrivacyDialog.show()
            }

        }
        mBind.tvWXLogin.setOnClickListener {
            if (agreementState()){
                // 执行微信登录操作
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo" // 请求用户信息
                req.state = "login_state"
                // No result comes back here; the authorization code arrives later through
                // onMessageEvent.
                APP.instance.api.sendReq(req)
            }else{
                type = 2
                centerAgreementPrivacyDialog.show()
            }
        }
        mBind.tvAccountLogin.setOnClickListener {
            if (agreementState()) {
                PasswordLoginActivity.startAction(this)
                finish()
            } else {
                type = 3
                centerAgreementPrivacyDialog.show()
            }
        }

    }

    private fun initAgreement() {
        //设置点击协议部分文字实现跳转功能
        //变色
        val text = mBind.tvAgreement.text
        val spannable = SpannableString(text)
        val span = ForegroundColorSpan(Color.parseColor("#0077FF"))
        val userSt = text.indexOf("《用户服务协议》")
        // 8 is the character count of 《用户服务协议》, so the span covers the whole bracketed title; the
        // agreement text must contain this exact phrase.
        val userEnd = userSt + 8
        spannable.setSpan(span, userSt, userEnd, 0)
        val privacySt = text.indexOf("《隐私政策》")
        // 6 is the character count of 《隐私政策》.
        val privacyEnd = privacySt + 6
        spannable.setSpan(span, privacySt, privacyEnd, 0)

        //点击跳转
        val agreementSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                ActivityUtils.startActivity(Intent(this@LoginActivity, AgreementActivity::class.java))
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#0077FF")
                ds.isUnderlineText = false //设置文本下划线，默认已经带有下划线
            }
        }

        //隐私协议跳转
        val privacySpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                PrivacyActivity.startAction(
                    this@LoginActivity,
                    "隐私协议",
                    "https://agreement.example/gw/user_agreement/privacy_policy.html"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#0077FF")
                ds.isUnderlineText = false //设置文本下划线，默认已经带有下划线
            }
        }
        spannable.setSpan(agreementSpan, userSt, userEnd, 0)
        spannable.setSpan(privacySpan, privacySt, privacyEnd, 0)
        mBind.tvAgreement.text = spannable
        //使 span 可以响应点击
        mBind.tvAgreement.movementMethod = LinkMovementMethod.getInstance()

        // A tap on the text outside the two links toggles the checkbox.
        mBind.tvAgreement.setOnClickListener {
            mBind.cbAgreement.isChecked = !mBind.cbAgreement.isChecked
        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.wechatLoginInfo.observe(this) {
            // The response is matched on its string form: code 500221 sends the user to phone
            // binding, and text containing token is parsed as a TokenBean. Any other response does
            // nothing.
            if (it.toString().contains("500221")){
                BindPhoneActivity.startAction(this,openId,unionid)
                finish()
            }else if (it.toString().contains("token")){
                val tokenBean = Gson().fromJson(it.toString(), TokenBean::class.java)
                TokenCache.token = tokenBean.token
                // The user info result arrives in the userInfo observer below, which finishes the
                // screen.
                mViewModel.getUserInfo()
            }

        }
        mViewModel.wechatAppId.observe(this) {
            openId = it.openid
            unionid = it.unionid
            // The login result from this call is handled by the wechatLoginInfo observer above.
            mViewModel.wechatLogin(it.openid,it.unionid)
        }
        mViewModel.userInfo.observe(this) { it ->
            UserInfoCache.userInfo = it
            EventBus.getDefault().post(LoginStateMessage(false))
            // GuideMessage is posted only for users whose isGuide flag is false. LoginStateMessage
            // is posted on every successful load.
            if (!it.isGuide) EventBus.getDefault().post(GuideMessage(true))
            finish()
        }
    }

    private fun initDialog() {
        centerAgreementPrivacyDialog =
            XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(CenterAgreementPrivacyDialog(this)) as CenterAgreementPrivacyDialog
        centerAgreementPrivacyDialog.setConfirmClick {
            // Checking the box here means a later tap on any option skips the dialog.
            mBind.cbAgreement.isChecked = true
            when (type) {
                1 -> {
                    PhoneLoginActivity.startAction(this@LoginActivity)
                    finish()
                }

                2 -> {
                    // 执行微信登录操作
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo" // 请求用户信息
                    req.state = "login_state"
                    APP.instance.api.sendReq(req)
                }

                3 -> {
                    PasswordLoginActivity.startAction(this)
                    finish()
                }
            }
        }
        // Cancel only closes the dialog; the checkbox stays unchecked and type keeps its last
        // value.
        centerAgreementPrivacyDialog.setCancelClick {

        }
    }

    private fun agreementState(): Boolean {
        return mBind.cbAgreement.isChecked
    }

    override fun onResume() {
        super.onResume()
        // The transparent bars with dark status font are applied again on every resume.
        ImmersionBar.with(this@LoginActivity,false).transparentNavigationBar().transparentStatusBar().statusBarDarkFont(true).init()
    }
    /**
     * 接收微信回传的code
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WxLoginMessage) {
        // Starts the WeChat login chain; the resolved ids come back through wechatAppId.
        mViewModel.getWeChatAppId(event.code)
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts from onStart to onStop, so a WeChat code is only received while the
        // screen is started.
        EventBus.getDefault().register(this)
    }
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun showToolBar(): Boolean = false

    companion object {
        fun startAction(context: Context){
            context.startActivity(Intent(context,LoginActivity::class.java))
        }
    }
}

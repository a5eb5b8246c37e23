/*
 * Launch screen that checks a stored consent flag and then runs a three-second countdown before
 * opening MainActivity. On first run a popup shows the terms with clickable links. Accepting saves
 * the flag, calls APP.instance.wechatInit and starts the countdown. Refusing opens a second popup,
 * whose refusal button finishes the activity. When consent is already stored, a stored token
 * triggers a user-info fetch and the countdown starts at once. The countdown calls bootStrap once,
 * as soon as a device id exists.
 */
package com.mb.bot.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.mb.bot.app.APP
import com.mb.bot.app.R
import com.mb.bot.app.base.BaseActivity
import com.mb.bot.app.cache.TokenCache
import com.mb.bot.app.cache.UserInfoCache
import com.mb.bot.app.databinding.ActivitySplashBinding
import com.mb.bot.app.ui.MainActivity
import com.mb.bot.app.ui.viewmodel.LoginViewModel
import com.wc.bot.lib_base.ext.visible
import com.wc.bot.lib_base.net.LoadStatusEntity
import rxhttp.wrapper.exception.ParseException

class SplashActivity : BaseActivity<LoginViewModel, ActivitySplashBinding>() {
    /**
     * Null until countDownJump runs; kept so the skip label and onDestroy can cancel it.
     */
    var timer: CountDownTimer? = null
    /**
     * Set once bootStrap has been requested, so onTick does not request it again.
     */
    var isBootStrap = false

    override fun initView(savedInstanceState: Bundle?) {
        mBind.textSecond.setOnClickListener {
            // Cancelling first keeps onFinish from opening MainActivity a second time.
            timer?.cancel()
            MainActivity.startAction(this)
            finish()
        }
        // The default of false means a fresh install, or one with cleared preferences, gets the
        // consent popup.
        val isAgreement = SPUtils.getInstance().getBoolean("isAgreement", false)
        if (!isAgreement) {
            //未同意
            val text =
                "\t\t\t\t请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于:为了更好的向你提供服务，我们需要收集你的设备标识、操作日志等信息用于分析、优化应用性能。\n" +
                        "\t\t\t\t你可阅读《服务协议》和《隐私政策》了解详细信息。如果你同意，请点击下面按钮开始接受我们的服务。"
            val ssb = SpannableString(text)
            val colorSpan = ForegroundColorSpan(resources.getColor(R.color.color_0077FF))
            // Only the bracketed titles in the second sentence are searched, so the links attach
            // there and not to the quoted titles in the first sentence; end is start plus 6, the
            // title's length.
            val agreementStart = text.indexOf("《服务协议》")
            val agreementEnd = agreementStart + "《服务协议》".length
            ssb.setSpan(colorSpan, agreementStart, agreementEnd, 0)
            val privacyStart = text.indexOf("《隐私政策》")
            val privacyEnd = privacyStart + "《隐私政策》".length
            ssb.setSpan(colorSpan, privacyStart, privacyEnd, 0)
            val agreementSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    startActivity(Intent(this@SplashActivity, AgreementActivity::class.java))
                }

                // Replaces the default link look with the brand color and no underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = resources.getColor(R.color.color_0077FF)
                    ds.setUnderlineText(false)
                }
            }
            val privacySpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    PrivacyActivity.startAction(this@SplashActivity,"隐私协议","https://docs.example/gw/user_agreement/privacy_agreement.html")
                }
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = resources.getColor(R.color.color_0077FF)
                    ds.setUnderlineText(false)
                }
            }
            ssb.setSpan(agreementSpan, agreementStart, agreementEnd, 0)
            ssb.setSpan(privacySpan, privacyStart, privacyEnd, 0)
            // Back and outside touches are both disabled, so the user must pick a button; the
            // arguments are title, content, cancel text, confirm text, confirm action, cancel
            // action, hide-cancel false and a custom layout.
            XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asConfirm(
                    "服务协议和隐私政策", ssb, "拒绝", "同意并接受", {
                        // The flag is saved before init and countdown, so the next launch takes
                        // the else branch and skips this popup.
                        SPUtils.getInstance().put("isAgreement", true)
                        APP.instance.wechatInit()
                        countDownJump()
                    }, {
                        showTips()
                    }, false, R.layout.popup_center_config_agreement
                ).show()
        } else {
            // Only the returning-user path fetches user info; a first-run user goes straight to
            // the countdown after consenting.
            if(!TokenCache.token.isNullOrEmpty()){
                mViewModel.getUserInfo()
            }
            countDownJump()
        }
    }

    /**
     * Second consent prompt, with the same link spans; confirming behaves like the first popup,
     * while cancelling finishes the activity without starting MainActivity.
     */
    private fun showTips() {
        val text =
            "进入应用前，你需先同意《服务协议》和《隐私政策》，否则将退出应用。"
        val ssb = SpannableString(text)
        val colorSpan = ForegroundColorSpan(resources.getColor(R.color.color_0077FF))
        val agreementStart = text.indexOf("《服务协议》")
        val agreementEnd = agreementStart + "《服务协议》".length
        ssb.setSpan(colorSpan, agreementStart, agreementEnd, 0)
        val privacyStart = text.indexOf("《隐私政策》")
        val privacyEnd = privacyStart + "《隐私政策》".length
        ssb.setSpan(colorSpan, privacyStart, privacyEnd, 0)
        val agreementSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                startActivity(Intent(this@SplashActivity, AgreementActivity::class.java))
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.color_0077FF)
                ds.setUnderlineText(false)
            }
        }
        val privacySpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                PrivacyActivity.startAction(this@SplashActivity,"隐私协议","https://docs.example/gw/user_agreement/privacy_agreement.html")
            }
            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.color_0077FF)
                ds.setUnderlineText(false)
            }
        }
        ssb.setSpan(agreementSpan, agreementStart, agreementEnd, 0)
        ssb.setSpan(privacySpan, privacyStart, privacyEnd, 0)
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asConfirm(
                "确认提示", ssb, "退出应用", "同意并继续", {
                    SPUtils.getInstance().put("isAgreement", true)
                    APP.instance.wechatInit()
                    countDownJump()
                }, {
                    finish()
                }, false, R.layout.popup_center_config_agreement
            ).show()
    }

    override fun initObserver() {
        super.initObserver()
        // Each value emitted by the fetch in initView replaces the cached user info.
        mViewModel.userInfo.observe(this) {
            UserInfoCache.userInfo = it
        }

    }

    /**
     * A request the server refuses on this screen clears the stored token, so a token the server
     * rejects at startup does not carry into MainActivity as logged in. A network failure keeps it.
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        if (loadStatus.throwable is ParseException) {
            TokenCache.deleteToken()
        }
    }

    override fun onDestroy() {
        // A countdown still running must not open the main screen after the user left.
        timer?.cancel()
        super.onDestroy()
    }


    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, such as on return from the agreement or privacy page, so the
        // bars stay transparent with dark status icons.
        val mImmersionBar = ImmersionBar.with(this,false)
        mImmersionBar.transparentNavigationBar()
        mImmersionBar.transparentStatusBar()
        mImmersionBar.statusBarDarkFont(true)
        mImmersionBar.init()
    }

    /**
     * 倒计时跳广告
     */
    private fun countDownJump() {
        // The device id may still be empty here; in that case onTick retries once a second until
        // it appears or the timer ends.
        if (APP.deviceUnique.isNotEmpty()) {
            mViewModel.bootStrap()
            isBootStrap = true
        }
        mBind.textSecond.visible()
        // 3000 : 表示总的计时时间
        // 1000 : 表示间隔时间
        timer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (!isBootStrap && APP.deviceUnique.isNotEmpty()) {
                    mViewModel.bootStrap()
                    isBootStrap = true
                }
                // Integer division plus one turns the remaining time into whole seconds: 2999 ms
                // shows 3, 1999 shows 2, 999 shows 1.
                val textStr = millisUntilFinished / 1000 + 1
                mBind.textSecond.text = "跳过广告 $textStr"
            }

            override fun onFinish() {
                // Runs about 3000 ms after start unless the skip label or onDestroy cancelled the
                // timer first.
                MainActivity.startAction(this@SplashActivity)
                finish()
            }
        }.start()
    }

    /**
     * The splash draws full-screen, so the base activity's toolbar is hidden.
     */
    override fun showToolBar(): Boolean {
        return false
    }
}

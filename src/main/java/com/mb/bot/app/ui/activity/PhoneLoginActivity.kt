/*
 * Lets a user sign in with a phone number and a six-digit SMS code. Two text watchers enable the
 * login button only while both fields are non-empty, and a click then validates the fields in
 * order before calling the view model's login. Results come back through observers in a chain: a
 * login result with a token caches it and requests user info, and the user info result caches the
 * user, posts login and guide events, and closes the screen. The code button sends a code and
 * starts a countdown held in `timer`, which onDestroy cancels.
 */
package com.mb.bot.app.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.ClickUtils
import com.gyf.immersionbar.ImmersionBar
import com.mb.bot.app.base.BaseActivity
import com.mb.bot.app.cache.TokenCache
import com.mb.bot.app.cache.UserInfoCache
import com.mb.bot.app.data.message.GuideMessage
import com.mb.bot.app.data.message.LoginStateMessage
import com.mb.bot.app.databinding.ActivityPhoneLoginBinding
import com.mb.bot.app.ui.viewmodel.LoginViewModel
import com.wc.bot.lib_base.ext.toast
import org.greenrobot.eventbus.EventBus

class PhoneLoginActivity : BaseActivity<LoginViewModel, ActivityPhoneLoginBinding>() {

    companion object {
        /**
         * 打开手机号登录页
         * @param context Context
         */
        fun startAction(context: Context) {
            context.startActivity(Intent(context, PhoneLoginActivity::class.java))
        }
    }

    private var timer: CountDownTimer? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Enlarges the back icon's touch area by 100 through ClickUtils, so a small icon is easier
        // to hit.
        ClickUtils.expandClickArea(mBind.ivBack, 100)
        mBind.ivBack.setOnClickListener {
            finish()
        }
        // Starts disabled because both fields start empty; only the text watchers below turn it
        // on.
        mBind.tvLogin.isEnabled = false
        // Checks run in order and the first failure shows its toast and stops. For example,
        // "1234567890" has ten digits, so it fails the regex check and login is never called.
        mBind.tvLogin.setOnClickListener {
            if (mBind.etUserPhone.text.isNullOrEmpty()) {
                toast("手机号不能为空")
            } else if (!isValidAccount(mBind.etUserPhone.text.toString())) {
                toast("手机号必须是11位的手机号")
            } else if (mBind.etUserCode.text.isNullOrEmpty()) {
                toast("验证码不能为空")
            } else if (mBind.etUserCode.text.toString().length != 6) {
                toast("请输入6位短信验证码")
            } else {
                mViewModel.login(
                    mBind.etUserPhone.text.toString(), mBind.etUserCode.text.toString()
                )
            }
        }
        // Both watchers apply the same rule, and each also checks the other field, so the button
        // turns on only once both fields are non-empty, whichever was typed last. Only emptiness
        // is checked here; format is checked on click.
        mBind.etUserPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s!!.isNotEmpty() && mBind.etUserCode.text!!.isNotEmpty()) {
                    val gradientColors = intArrayOf(
                        Color.parseColor("#30B8FF"), Color.parseColor("#0077FF")
                    )
                    mBind.tvLogin.helper.setBackgroundColorNormalArray(gradientColors)
                    mBind.tvLogin.isEnabled = true
                } else {
                    mBind.tvLogin.helper.setBackgroundColorNormal(Color.parseColor("#C6CAD3"))
                    mBind.tvLogin.isEnabled = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        mBind.etUserCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s!!.isNotEmpty() && mBind.etUserPhone.text!!.isNotEmpty()) {
                    val gradientColors = intArrayOf(
                        Color.parseColor("#30B8FF"), Color.parseColor("#0077FF")
                    )
                    mBind.tvLogin.helper.setBackgroundColorNormalArray(gradientColors)
                    mBind.tvLogin.isEnabled = true
                } else {
                    mBind.tvLogin.helper.setBackgroundColorNormal(Color.parseColor("#C6CAD3"))
                    mBind.tvLogin.isEnabled = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // A code is sent only when the number passes isValidAccount, and the literal 2 is passed
        // on as given. The button stays disabled until onFinish, which blocks repeat sends during
        // the countdown.
        mBind.tvGainCode.setOnClickListener {
            if (isValidAccount(mBind.etUserPhone.text.toString())) {
                mViewModel.send(mBind.etUserPhone.text.toString(), 2)
                mBind.tvGainCode.isEnabled = false
                // 60000 ms total with 1000 ms ticks. The label shows whole seconds left, e.g.
                // 59999 ms gives "(59s)". The timer is cancelled when the screen is destroyed.
                timer = object : CountDownTimer(60000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        mBind.tvGainCode.text =
                            String.format("(%ds)", millisUntilFinished / 1000)
                    }

                    override fun onFinish() {
                        mBind.tvGainCode.setEnabled(true)
                        mBind.tvGainCode.text = "获取验证码"
                    }
                }.start()
            } else {
                toast("手机号输入有误")
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        // The token is cached before user info is requested. An empty token stops the chain with a
        // failure toast.
        mViewModel.loginData.observe(this) {
            if (it.token.isNotEmpty()) {
                TokenCache.token = it.token
                mViewModel.getUserInfo()
            } else {
                toast("登录失败")
            }
        }
        // Each user info emission caches the user and posts LoginStateMessage(false). It also
        // posts GuideMessage(true) when isGuide is false, then finishes, so the screen closes
        // after the first successful fetch.
        mViewModel.userInfo.observe(this) {
            UserInfoCache.userInfo = it
            EventBus.getDefault().post(LoginStateMessage(false))
            if (!it.isGuide) {
                EventBus.getDefault().post(GuideMessage(true))
            }
            finish()
        }
        // Shows the same toast for every emission, whatever value it carries.
        mViewModel.sendMsg.observe(this) {
            toast("发送成功")
        }
    }

    /**
     * Matches exactly eleven digits with a leading 1. For example, "12345678901" passes, while a
     * ten-digit number or one with a "+" prefix fails.
     */
    private fun isValidAccount(account: String): Boolean {
        val regex = "^1\\d{10}$"
        val pattern = regex.toRegex()
        return pattern.matches(account)
    }


    override fun onResume() {
        super.onResume()
        // Runs in onResume, so the transparent bars and dark status icons are reapplied each time
        // the screen returns to the foreground.
        ImmersionBar.with(this, false).apply {
            transparentNavigationBar()
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }
    }

    override fun onDestroy() {
        // Cancels the countdown so no further onTick or onFinish updates tvGainCode after the
        // screen is gone.
        timer?.cancel()
        super.onDestroy()
    }

    override fun showToolBar(): Boolean {
        return false
    }
}

/*
 * Binds a phone number to the account given by the id and unionid extras. The user first requests
 * a verification code through LoginViewModel.send, which starts a 60-second resend lockout, then
 * submits phone, code and both ids through wxBindPhone. A non-empty token from loginData is cached
 * and triggers getUserInfo. The user info that comes back is cached, login state is posted on
 * EventBus (plus a guide message when needed), and the screen closes.
 */
package com.mb.bot.app.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import com.gyf.immersionbar.ImmersionBar
import com.mb.bot.app.base.BaseActivity
import com.mb.bot.app.cache.TokenCache
import com.mb.bot.app.cache.UserInfoCache
import com.mb.bot.app.data.message.GuideMessage
import com.mb.bot.app.data.message.LoginStateMessage
import com.mb.bot.app.databinding.ActivityBindPhoneBinding
import com.mb.bot.app.ui.viewmodel.LoginViewModel
import com.wc.bot.lib_base.ext.toast
import org.greenrobot.eventbus.EventBus

class BindPhoneActivity : BaseActivity<LoginViewModel, ActivityBindPhoneBinding>() {

    var openId = ""
    var unionid = ""
    /**
     * Holds the running resend countdown so onDestroy can cancel it.
     */
    private var timer: CountDownTimer? = null

    override fun initView(savedInstanceState: Bundle?) {
        openId = intent.getStringExtra("id").toString()
        unionid = intent.getStringExtra("unionid").toString()
        mBind.ivBack.setOnClickListener {
            finish()
        }
        // Starts disabled; the two text watchers below enable it only while both fields hold text.
        mBind.phoneTvLogin.isEnabled = false
        mBind.phoneTvCode.setOnClickListener {
            // The format is checked before any request, so a malformed number neither sends a code
            // nor locks the button.
            if (!isValidAccount(mBind.phoneEtTel.text.toString())) {
                toast("请输入正确得手机号")
                return@setOnClickListener
            }
            mViewModel.send(mBind.phoneEtTel.text.toString(), 2)
            mBind.phoneTvCode.isEnabled = false
            // Counts down 60 s in 1 s ticks; the button stays disabled until onFinish, which
            // blocks repeated code requests. The timer is cancelled when the screen is destroyed.
            timer = object : CountDownTimer(60000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division floors the remaining time, e.g. 59400 ms shows as (59s).
                    mBind.phoneTvCode.text = String.format("(%ds)", millisUntilFinished / 1000)
                }

                override fun onFinish() {
                    mBind.phoneTvCode.isEnabled = true
                    mBind.phoneTvCode.text = "获取验证码"
                }
            }.start()
        }
        mBind.phoneEtTel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Each watcher also reads the other field, because it sees only its own edit. Only
                // non-emptiness is checked here; the click handler checks the number's format.
                if (s!!.isNotEmpty() && mBind.phoneEtCode.text!!.isNotEmpty()) {
                    val colors: MutableList<Int> = ArrayList()
                    colors.add(Color.parseColor("#30B8FF"))
                    colors.add(Color.parseColor("#0077FF"))
                    mBind.phoneTvLogin.helper.setBackgroundColorNormalArray(colors.toIntArray())
                    mBind.phoneTvLogin.isEnabled = true

                } else {
                    mBind.phoneTvLogin.helper.setBackgroundColorNormal(Color.parseColor("#C5CAD4"))
                    mBind.phoneTvLogin.isEnabled = false
                }
            }

        })
        mBind.phoneEtCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Mirrors the phone watcher, so whichever field changes last sets the button
                // state.
                if (s!!.isNotEmpty() && mBind.phoneEtTel.text!!.isNotEmpty()) {
                    val colors: MutableList<Int> = ArrayList()
                    colors.add(Color.parseColor("#30B8FF"))
                    colors.add(Color.parseColor("#0077FF"))
                    mBind.phoneTvLogin.helper.setBackgroundColorNormalArray(colors.toIntArray())
                    mBind.phoneTvLogin.isEnabled = true
                } else {
                    mBind.phoneTvLogin.helper.setBackgroundColorNormal(Color.parseColor("#C5CAD4"))
                    mBind.phoneTvLogin.isEnabled = false
                }
            }

        })
        mBind.phoneTvLogin.setOnClickListener {
            // Checks stop at the first failure, so each tap shows at most one toast.
            if (mBind.phoneEtTel.text.isNullOrEmpty()) {
                toast("手机号不能为空")
                return@setOnClickListener
            }
            if (!isValidAccount(mBind.phoneEtTel.text.toString())) {
                toast("手机号必须是11位的手机号")
                return@setOnClickListener
            }
            if (mBind.phoneEtCode.text.isNullOrEmpty()) {
                toast("验证码不能为空")
                return@setOnClickListener
            }
            mViewModel.wxBindPhone(
                mBind.phoneEtTel.text.toString(),
                mBind.phoneEtCode.text.toString(),
                openId,
                unionid
            )

        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume: makes the status and navigation bars transparent, with dark
        // status-bar text.
        ImmersionBar.with(this, false).transparentNavigationBar()
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.loginData.observe(this) {
            // An empty token counts as a failed login; a non-empty one is cached before
            // getUserInfo is called.
            if (it.token.isNotEmpty()) {
                TokenCache.token = it.token
                mViewModel.getUserInfo()
            } else {
                toast("登录失败")
            }
        }
        mViewModel.userInfo.observe(this) {
            UserInfoCache.userInfo = it
            EventBus.getDefault().post(LoginStateMessage(true))
            // Sent only when isGuide is false, after the login-state message.
            if (!it.isGuide) {
                EventBus.getDefault().post(GuideMessage(true))
            }
            finish()
        }
    }

    private fun isValidAccount(account: String): Boolean {
        // Anchored pattern: a leading 1 and exactly ten more digits, so an 11-digit string
        // starting with 1 passes, while 10 or 12 digits or a leading 0 fail.
        val regex = "^1\\d{10}$"
        return Regex(regex).matches(account)
    }

    override fun onDestroy() {
        // Cancelling stops onTick and onFinish from updating views after the screen is destroyed.
        timer?.cancel()
        super.onDestroy()
    }

    override fun showToolBar(): Boolean {
        return false
    }

    companion object {
        /**
         * Both extras are always put and default to empty strings, so initView reads back exactly
         * what was passed.
         */
        fun startAction(context: Context, id: String = "", unionid: String = "") {
            context.startActivity(Intent(context, BindPhoneActivity::class.java).apply {
                putExtra("id", id)
                putExtra("unionid", unionid)
            })
        }
    }
}

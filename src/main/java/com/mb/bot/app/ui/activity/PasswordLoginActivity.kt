/*
 * Phone-and-password login screen. It checks the two fields and sends the phone number plus a
 * SHA-1 hash of the password to LoginViewModel. Login takes two steps that depend on each other. A
 * non-empty token from loginPasswordData is cached and triggers getUserInfo. The userInfo result
 * is then cached, login events are posted on EventBus and the screen closes. Two mirrored text
 * watchers keep the login button disabled until both fields hold text.
 */
package com.mb.bot.app.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.EncryptUtils
import com.gyf.immersionbar.ImmersionBar
import com.mb.bot.app.base.BaseActivity
import com.mb.bot.app.cache.TokenCache
import com.mb.bot.app.cache.UserInfoCache
import com.mb.bot.app.data.message.GuideMessage
import com.mb.bot.app.data.message.LoginStateMessage
import com.mb.bot.app.databinding.ActivityPasswordLoginBinding
import com.mb.bot.app.ui.viewmodel.LoginViewModel
import com.wc.bot.lib_base.ext.toast
import org.greenrobot.eventbus.EventBus

class PasswordLoginActivity : BaseActivity<LoginViewModel, ActivityPasswordLoginBinding>() {

    /**
     * At least one digit and one ASCII letter are required, within 6 to 18 characters of any kind.
     * For example, "abc123" passes, "abcdef" fails for lacking a digit, and "a1" fails as too
     * short.
     */
    private val regex =
        Regex("^(?=.*[0-9])(?=.*[a-zA-Z]).{6,18}$")

    companion object {
        // Entry point for other screens; it passes no extras.
        fun startAction(context: Context) {
            context.startActivity(Intent(context, PasswordLoginActivity::class.java))
        }
    }

    override fun showToolBar(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        ClickUtils.expandClickArea(mBind.ivBack, 100)
        mBind.ivBack.setOnClickListener {
            finish()
        }
        // Starts disabled; only the two text watchers below enable it, once both fields are
        // non-empty.
        mBind.tvLogin.isEnabled=false
        // Checks run in order and stop at the first failure, so one tap shows at most one toast
        // and the phone number is judged before the password.
        mBind.tvLogin.setOnClickListener {
            if (mBind.etUserPhone.text == null ||mBind.etUserPhone.text?.length==0) {
                toast("手机号不能为空")
            } else if (!isValidAccount(mBind.etUserPhone.text.toString())) {
                toast("手机号必须是11位的手机号")
            } else if ( mBind.etUserPassword.text==null ||mBind.etUserPassword.text?.length==0) {
                toast("密码不能为空")
            } else if (!mBind.etUserPassword.text.toString().matches(regex)) {
                toast("密码必须为6到18位,且必须包含字母和数字")
            } else {
                // Only the lowercase hex SHA-1 digest of the password is sent. The reply arrives
                // through loginPasswordData in initObserver, not as a return value.
                mViewModel.loginPassword(mBind.etUserPhone.text.toString(),EncryptUtils.encryptSHA1ToString(mBind.etUserPassword.text.toString()).lowercase())
            }
        }

        // Both watchers apply the same rule from opposite sides. The button gets the two-color
        // background and is enabled only when this field and the other are non-empty; otherwise it
        // reverts to the single color and is disabled. Editing one watcher without the other would
        // make the button state depend on which field changed last.
        mBind.etUserPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                if (editable.isNotEmpty() && mBind.etUserPassword.text!!.isNotEmpty()) {
                    mBind.tvLogin.helper.setBackgroundColorNormalArray(
                        listOf(
                            Color.parseColor("#30B8FF"),
                            Color.parseColor("#0077FF")
                        ).toIntArray()
                    )
                    mBind.tvLogin.isEnabled=true
                } else {
                    mBind.tvLogin.helper.setBackgroundColorNormal(Color.parseColor("#C6CAD3"))
                    mBind.tvLogin.isEnabled=false
                }
            }

            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        // Mirror of the phone watcher, reading the phone field as the other side.
        mBind.etUserPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                if (editable.isNotEmpty() && mBind.etUserPhone.text!!.isNotEmpty()) {
                    mBind.tvLogin.helper.setBackgroundColorNormalArray(
                        listOf(
                            Color.parseColor("#30B8FF"),
                            Color.parseColor("#0077FF")
                        ).toIntArray()
                    )
                    mBind.tvLogin.isEnabled=true
                } else {
                    mBind.tvLogin.helper.setBackgroundColorNormal(Color.parseColor("#C6CAD3"))
                    mBind.tvLogin.isEnabled=false
                }
            }

            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        mBind.cbIsShow.setOnCheckedChangeListener { compoundButton, isChecked ->
            setPasswordVisible(isChecked)
        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.loginPasswordData.observe(this)
        {
            // An empty token counts as a failed login. The token is stored before getUserInfo is
            // issued, so it is already cached when that request starts.
            if(it.token.isNotEmpty()){
                TokenCache.token = it.token
                mViewModel.getUserInfo()
            }else{
                toast("登录失败")
            }
        }
        // Final step of the login chain. The screen closes only here, so if userInfo never emits,
        // the screen stays open.
        mViewModel.userInfo.observe(this) {
            UserInfoCache.userInfo = it
            EventBus.getDefault().post(LoginStateMessage(false))
            if (!it.isGuide) {
                EventBus.getDefault().post(GuideMessage(true))
            }
            finish()
        }
    }

    /**
     * A null transformation shows the password as plain text, and the password transformation
     * masks it.
     */
    private fun setPasswordVisible(visible: Boolean) {
        if (visible) {
            mBind.etUserPassword.transformationMethod =
                null
        } else {
            mBind.etUserPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // Keeps the cursor at the end of the text after the swap.
        mBind.etUserPassword.setSelection(mBind.etUserPassword.text!!.length)
    }

    private fun isValidAccount(account: String): Boolean {
        // Accepts exactly 11 digits starting with 1. For example, "12345678901" passes, while
        // "1234567890" (10 digits) and "22345678901" fail.
        val regex = "^1\\d{10}$" // 正则表达式
        return account.matches(regex.toRegex())
    }

    override fun onResume() {
        // Bar styling is reapplied on every resume rather than once at creation.
        super.onResume()
        ImmersionBar.with(this,false)
            .transparentNavigationBar()
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
    }
}

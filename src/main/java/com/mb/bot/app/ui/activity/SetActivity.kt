/*
 * Settings screen that shows the app version and opens the about, auto-renew, agreement, privacy
 * and account-removal pages. It also signs the user out. Sign-out goes through a confirmation
 * popup whose confirm button calls the view model's logout. The logoutData observer then clears
 * the cached user info and token, posts a logged-out event and closes the screen.
 */
package com.mb.bot.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.XPopup
import com.mb.bot.app.base.BaseActivity
import com.mb.bot.app.cache.TokenCache
import com.mb.bot.app.cache.UserInfoCache
import com.mb.bot.app.data.message.LoginStateMessage
import com.mb.bot.app.databinding.ActivitySetBinding
import com.mb.bot.app.ext.initBack
import com.mb.bot.app.ui.viewmodel.MineViewModel
import com.mb.bot.app.widget.CenterQuitDialog
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible
import com.xuexiang.xupdate.utils.UpdateUtils
import org.greenrobot.eventbus.EventBus

class SetActivity : BaseActivity<MineViewModel, ActivitySetBinding>() {
    /**
     * Lateinit: initDialog assigns it from initView before the quit listener can fire, so the
     * click never sees it unset.
     */
    private lateinit var centerQuitDialog: CenterQuitDialog

    companion object {
        fun startAction(context: Context) {
            context.startActivity(Intent(context, SetActivity::class.java))
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.initBack("设置") {
            finish()
        }
        mBind.setTvVersion.text = "当前版本 ${UpdateUtils.getVersionName(this)}"
        initDialog()
        loginStateInitView()
        mBind.llAboutUs.setOnClickListener {
            AboutUsActivity.startAction(this)
        }
        mBind.setLlRenew.setOnClickListener {
            PrivacyActivity.startAction(this,"自动续费服务协议","https://docs.example/gw/user_agreement/mb_auto_renew.html")
        }
        mBind.setLlAgreement.setOnClickListener {
            AgreementActivity.startAction(this)
        }
        mBind.setLlPrivacy.setOnClickListener {
            PrivacyActivity.startAction(this,"隐私协议","https://docs.example/gw/user_agreement/privacy_agreement.html")
        }
        mBind.setLlLogout.setOnClickListener {
            LogoutActivity.startAction(this)
        }
        mBind.setTvQuit.setOnClickListener {
            centerQuitDialog.show()
        }
    }

    private fun initDialog() {
        // Touching outside does not close the popup, so it only closes through its buttons; the
        // cast gives back the CenterQuitDialog type so setConfirmClick can be called on it.
        centerQuitDialog = XPopup.Builder(this).dismissOnTouchOutside(false)
            .asCustom(CenterQuitDialog(this, "是否退出当前账户")) as CenterQuitDialog
        centerQuitDialog.setConfirmClick {
            mViewModel.logout()
        }
    }

    private fun loginStateInitView() {
        // Checked once during initView, so a token that changes while the screen is open does not
        // update these rows; a null or empty token hides both.
        if(!TokenCache.token.isNullOrEmpty()){
            mBind.setLlLogout.visible()
            mBind.setTvQuit.visible()
        }else{
            mBind.setLlLogout.gone()
            mBind.setTvQuit.gone()
        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.logoutData.observe(this){
            toast("已退出")
            UserInfoCache.deleteUserInfo()
            TokenCache.deleteToken()
            // Posted sticky so subscribers that register after this screen closes still receive
            // the logged-out state.
            EventBus.getDefault().postSticky(LoginStateMessage(false))
            SPUtils.getInstance().put("portrait","")
            finish()
        }
    }


}

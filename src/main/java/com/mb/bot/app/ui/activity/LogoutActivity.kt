/*
 * Shows an account-cancellation notice and, once the user confirms in a dialog, asks MineViewModel
 * to unregister the account. initView builds the dialog before wiring the confirm button, so the
 * dialog exists by the time it can be tapped. When unRegisterData emits, the cached user info and
 * token are cleared and a sticky login-state message with false is posted on EventBus, then the
 * screen closes.
 */
package com.mb.bot.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lxj.xpopup.XPopup
import com.mb.bot.app.base.BaseActivity
import com.mb.bot.app.cache.TokenCache
import com.mb.bot.app.cache.UserInfoCache
import com.mb.bot.app.data.message.LoginStateMessage
import com.mb.bot.app.databinding.ActivityLogoutBinding
import com.mb.bot.app.ext.initBack
import com.mb.bot.app.ui.viewmodel.MineViewModel
import com.mb.bot.app.widget.CenterLogoutDialog
import com.wc.bot.lib_base.ext.toast
import org.greenrobot.eventbus.EventBus

class LogoutActivity : BaseActivity<MineViewModel, ActivityLogoutBinding>() {
    companion object {
        /**
         * Opens the screen with a plain explicit intent and no extras.
         */
        fun startAction(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    LogoutActivity::class.java
                )
            )
        }
    }

    /**
     * Assigned only in initDialog; as a lateinit it would throw if read before initView has run.
     */
    private lateinit var centerLogoutDialog: CenterLogoutDialog

    override fun initView(savedInstanceState: Bundle?) {
        // The back click closes the screen.
        mToolbar.initBack("注销账号", onBack = {
            finish()
        })
        // Has to run before the click listener below can fire, because that listener shows
        // centerLogoutDialog.
        initDialog()
        mBind.tvConfirm.setOnClickListener {
            centerLogoutDialog.show()
        }
        // The phone number is shown with its middle four digits masked
        mBind.tvMessage.text = "您正在申请账号${StringBuilder(UserInfoCache.user!!.phone).replace(3, 7, "****")}的注销手续，为保护您的合法权益，请您务必仔细阅读并确认如下内容：" +
                "\n—、账号注销条件" +
                "\n如您坚持注销账号，您应注意如下事项：" +
                "\n1.账号内没有未完成的会员支付订单；" +
                "\n2.账号没有被盗、被封或被其他方式限制，最近一个月内没有发生更改关联手机号、更改密码等敏感操作。如我们有合理理由认定您的账号处于前述状态或风险中，您将无法完成注销。" +
                "\n3.账号没有为处理完毕的纠纷，如投诉、举报或诉讼。" +
                "\n4.账号已解除与其他网站、APP等产品/服务的绑定（特别是支付类产品)。" +
                "\n二、账号注销效果" +
                "\n1.账号一经注销将无法再找回或回复，您将无法再登录、使用已注销的账号，亦无法获得已注销账号的信息和数据（包括个人稿件、订单记录、使用记录等），相关信息和数据我们将按照法律法规及《隐私政策》处理。" +
                "\n2.您的账号上未消费的配额将被清楚而无法继续使用，完成账号注销申请流程后，视您自愿放弃签署款项及相关权益。" +
                "\n3.如果您的账号涉及争议纠纷（包括国家公检法单位调查、诉讼仲裁、投诉举报等），我们有权中止或终止您的注销流程而不需要另行取得您的同意或通知您。" +
                "\n\n如您有任何疑问，可以联系客服 010-12345678 处理。\""
    }

    private fun initDialog() {
        // Outside taps do not dismiss the dialog, so it closes only through its own controls; the
        // cast gives back the custom dialog typed so setConfirmClick can be called on it.
        centerLogoutDialog = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(CenterLogoutDialog(this)) as CenterLogoutDialog
        centerLogoutDialog.setConfirmClick {
            // With a null or empty stored token, the confirm tap sends no request and nothing else
            // happens.
            if (!TokenCache.token.isNullOrEmpty()) {
                mViewModel.unregister()
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.unRegisterData.observe(this) {
            toast("注销成功")
            // Caches are cleared before the event is posted, so subscribers that read them see the
            // logged-out state; postSticky keeps the event for subscribers that register later.
            UserInfoCache.deleteUserInfo()
            TokenCache.deleteToken()
            EventBus.getDefault().postSticky(LoginStateMessage(false))
            finish()
        }
    }
}

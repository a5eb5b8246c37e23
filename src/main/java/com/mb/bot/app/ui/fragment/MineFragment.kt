/*
 * Drives the account page: a header with name, avatar and VIP state, three quota counters, an
 * unread-message dot, and a set of entries that open their screens only when a token is present
 * and otherwise send the user to login. Data comes from MineViewModel LiveData observed in
 * initObserver, while onResume and LoginStateMessage events decide whether to fetch user info and
 * the unread count or to reset the header to its logged-out look. The user-info observer asks for
 * quotas itself, so the counters fill only after user info arrives. An SPUtils "portrait" entry
 * records the avatar last drawn, so a refetch with the same avatar URL does not reload it.
 */
package com.mb.bot.app.ui.fragment

import android.graphics.Bitmap
import android.os.Bundle
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SPUtils
import com.cwj.oftenview.view.DotView
import com.lxj.xpopup.XPopup
import com.mb.bot.app.R
import com.mb.bot.app.base.BaseFragment
import com.mb.bot.app.cache.TokenCache
import com.mb.bot.app.cache.UserInfoCache
import com.mb.bot.app.data.message.LoginStateMessage
import com.mb.bot.app.databinding.FragmentMineBinding
import com.mb.bot.app.ui.activity.MemberActivity
import com.mb.bot.app.ui.activity.MessageActivity
import com.mb.bot.app.ui.activity.MineCollectActivity
import com.mb.bot.app.ui.activity.MineDocActivity
import com.mb.bot.app.ui.activity.OrderActivity
import com.mb.bot.app.ui.activity.PersonalActivity
import com.mb.bot.app.ui.activity.ReportActivity
import com.mb.bot.app.ui.activity.SetActivity
import com.mb.bot.app.ui.activity.UseActivity
import com.mb.bot.app.ui.activity.WasteBasketActivity
import com.mb.bot.app.ui.viewmodel.MineViewModel
import com.mb.bot.app.utils.VerifyUtil
import com.mb.bot.app.widget.CenterCdkeyDialog
import com.mb.bot.app.widget.CenterServiceDialog
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.inVisible
import com.wc.bot.lib_base.ext.load
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment : BaseFragment<MineViewModel, FragmentMineBinding>() {
    /**
     * Built in initDialog; its confirm click forwards the entered code to exchangeCode, and the
     * result is handled by the exchangeCodeData observer.
     */
    lateinit var centerCdkeyDialog: CenterCdkeyDialog
    /**
     * Replaced by a new instance each time weChatQRCodeInfo emits, so a click shows whichever
     * instance the field holds at that moment.
     */
    lateinit var centerServiceDialog: CenterServiceDialog
    /**
     * Attached to tvMessage when the unread count is above zero; detached when messages are opened
     * or the user is logged out.
     */
    lateinit var dot: DotView
    /**
     * Last code received from weChatQRCodeInfo; initDialog passes it on before any fetch has
     * finished, so it still holds its initial value there.
     */
    var weChatCode = ""

    /**
     * The logged-out header is drawn and the dialogs are built before any listener can fire. The
     * isRegistered check matters because EventBus throws when the same subscriber is registered
     * twice.
     */
    override fun initView(savedInstanceState: Bundle?) {
        loginStateInitView()
        initDialog()
        // "portrait" holds the last avatar loaded, so the same image is not reloaded
        SPUtils.getInstance().put("portrait", "")
        dot = DotView(requireContext(), autoHide = true)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Each entry below uses the same gate: the token is read at click time, so a login made
        // after the view was built counts. A non-empty token opens the target, and a null or empty
        // one goes to login.
        mBind.tvWasteBasket.setOnClickListener {
            val token = TokenCache.token
            if (!token.isNullOrEmpty()) {
                WasteBasketActivity.startAction(requireContext())
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
        }

        mBind.mineLlExchange.setOnClickListener {
            val token = TokenCache.token
            if (!token.isNullOrEmpty()) {
                centerCdkeyDialog.show()
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
        }
        mBind.llEquities.setOnClickListener {
            val token = TokenCache.token
            if (!token.isNullOrEmpty()) {
                MemberActivity.startAction(requireContext())
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
        }
        mBind.clIntentPersonal.setOnClickListener {
            val token = TokenCache.token
            if (!token.isNullOrEmpty()) {
                PersonalActivity.startAction(requireContext())
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
        }
        mBind.tvOpenVip.setOnClickListener {
            val token = TokenCache.token
            if (!token.isNullOrEmpty()) {
                // Opens the same screen as llEquities, but passes an extra argument of 1.
                MemberActivity.startAction(requireContext(), 1)
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
        }
        mBind.textMineDoc.setOnClickListener {
            val token = TokenCache.token
            if (!token.isNullOrEmpty()) {
                MineDocActivity.startAction(requireContext())
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
        }
        mBind.textMineCollect.setOnClickListener {
            val token = TokenCache.token
            if (!token.isNullOrEmpty()) {
                MineCollectActivity.startAction(requireContext())
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
        }
        mBind.mineLlTime.setOnClickListener {
            val token = TokenCache.token
            if (!token.isNullOrEmpty()) {
                UseActivity.startAction(requireContext())
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
        }

        mBind.mineLlWeiXin.setOnClickListener {
            val token = TokenCache.token
            if (!token.isNullOrEmpty()) {
                centerServiceDialog.show()
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
        }
        mBind.mineLlSet.setOnClickListener {
            val token = TokenCache.token
            if (!token.isNullOrEmpty()) {
                SetActivity.startAction(requireContext())
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
        }
        mBind.mineLlReport.setOnClickListener {
            val token = TokenCache.token
            if (!token.isNullOrEmpty()) {
                ReportActivity.startAction(requireContext())
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
        }
        mBind.mineLlMessage.setOnClickListener {
            val token = TokenCache.token
            if (!token.isNullOrEmpty()) {
                MessageActivity.startAction(requireContext())
                // Clears the dot on entry; the next unRead result with a count above zero attaches
                // it again.
                dot.remove(mBind.tvMessage)
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
        }
        mBind.mineLlOrder.setOnClickListener {
            val token = TokenCache.token
            if (!token.isNullOrEmpty()) {
                OrderActivity.startAction(requireContext())
            } else {
                VerifyUtil.jumpToLoginActivity(requireContext())
            }
        }
    }

    /**
     * Both dialogs ignore outside touches, so only their own controls close them. The asCustom
     * result is cast back to the concrete type so its click setters can be reached.
     */
    private fun initDialog() {
        centerServiceDialog =
            XPopup.Builder(requireContext()).dismissOnTouchOutside(false)
                .asCustom(CenterServiceDialog(requireContext(), weChatCode)) as CenterServiceDialog
        centerServiceDialog.setSaveClick {
            ImageUtils.save2Album(it, Bitmap.CompressFormat.JPEG)
        }
        centerCdkeyDialog =
            XPopup.Builder(requireContext()).dismissOnTouchOutside(false)
                .asCustom(CenterCdkeyDialog(requireContext())) as CenterCdkeyDialog
        centerCdkeyDialog.setConfirmClick {
            mViewModel.exchangeCode(it)
        }
    }

    /**
     * Acts only when the token is null or empty; the logged-in header is drawn by the userInfo
     * observer instead. The counters show "-" until quota data arrives.
     */
    private fun loginStateInitView() {
        if (TokenCache.token.isNullOrEmpty()) {
            mBind.mineTvName.text = "登录/注册"
            mBind.mineTvName.isEnabled = true
            mBind.mineIvHead.load(
                R.mipmap.ic_mine_head_unlogin,
                R.mipmap.ic_mine_head_unlogin,
                R.mipmap.ic_mine_head_unlogin
            )
            // The logged-out head replaced the last avatar, so the next login draws its own again.
            SPUtils.getInstance().put("portrait", "")
            mBind.tvWritingNum.text = "-"
            mBind.tvContinuationNum.text = "-"
            mBind.tvPolishNum.text = "-"
            mBind.ivVip.inVisible()
            mBind.tvTitle.visible()
            mBind.tvVipTime.gone()
            mBind.llVip.visible()
        }
    }

    /**
     * Runs on the main thread because it changes views. It takes the same branch as onResume, so a
     * login or logout elsewhere updates this page without waiting for a resume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginStateMessage) {
        if (!TokenCache.token.isNullOrEmpty()) {
            mViewModel.getUserInfo()
            mViewModel.unRead()
        } else {
            loginStateInitView()
            dot.remove(mBind.tvMessage)
        }
    }

    override fun onResume() {
        super.onResume()
        // The QR code and ICP info are fetched on every resume, whether or not the user is logged
        // in.
        mViewModel.getWeChatQRCode()
        mViewModel.getICP()

        // Resuming after login or another screen refreshes the header and the unread count.
        if (!TokenCache.token.isNullOrEmpty()) {
            mViewModel.getUserInfo()
            mViewModel.unRead()
        } else {
            loginStateInitView()
            dot.remove(mBind.tvMessage)
        }
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.getICPData.observe(this) {
            mBind.tvModelAQ.text = "模型名称：${it.model}  备案号：${it.Filing}"
        }
        mViewModel.unReadData.observe(this) {
            if (it != null) {
                // A null or zero count leaves the dot as it is; it is removed only by the message
                // click or by logout.
                if (it > 0) {
                    dot.setTargetView(mBind.tvMessage)
                }
            }
        }
        mViewModel.exchangeCodeData.observe(this) {
            // The user info is fetched again so that a redeemed code's effect on VIP state and
            // quotas shows up.
            toast("兑换成功")
            mViewModel.getUserInfo()
        }
        mViewModel.userInfo.observe(this) { userInfo ->
            UserInfoCache.userInfo = userInfo
            if (!UserInfoCache.user?.nickName.isNullOrEmpty()) {
                mBind.mineTvName.text = UserInfoCache.user!!.nickName
            } else {
                // Without a nickname, the phone is masked at indexes 3 to 6, e.g. "13812345678"
                // becomes "138****5678".
                mBind.mineTvName.text =
                    StringBuilder(UserInfoCache.user!!.phone).replace(3, 7, "****")
            }

            // An empty entry means a first load or a logout. It is marked "initialPortrait" and
            // the default head is drawn. The check below then compares the stored value with the
            // user's portrait. On a first fetch with URL u, "initialPortrait" differs from u, so u
            // is loaded and stored. A later fetch with the same u loads nothing.
            if (SPUtils.getInstance().getString("portrait").isNullOrEmpty()) {
                SPUtils.getInstance().put("portrait", "initialPortrait")
                mBind.mineIvHead.load(
                    R.mipmap.ic_mine_head,
                    R.mipmap.ic_mine_head_unlogin,
                    R.mipmap.ic_mine_head
                )
            }
            if (!UserInfoCache.user?.portrait.isNullOrEmpty()) {
                if (SPUtils.getInstance().getString("portrait") != UserInfoCache.user!!.portrait) {
                    mBind.mineIvHead.load(
                        UserInfoCache.user!!.portrait,
                        R.mipmap.ic_mine_head_unlogin,
                        R.mipmap.ic_mine_head
                    )
                    SPUtils.getInstance().put("portrait", UserInfoCache.user!!.portrait)
                }
            }
            mBind.ivVip.visible()
            mBind.mineTvName.isEnabled = false
            // Quotas are requested only from here, after user info has arrived.
            mViewModel.userQuotaByUserId()
            // An empty expireTime shows the ordinary badge and the llVip offer. Otherwise the
            // super badge appears and only the first 10 characters of expireTime are shown.
            if (UserInfoCache.user?.expireTime.isNullOrEmpty()) {
                mBind.ivVip.setImageDrawable(resources.getDrawable(R.mipmap.ic_mine_vip_ordinary))
                mBind.tvVipTime.gone()
                mBind.llVip.visible()
            } else {
                mBind.tvVipTime.text =
                    "到期时间: ${UserInfoCache.user!!.expireTime.subSequence(0, 10)}"
                mBind.tvVipTime.visible()
                mBind.ivVip.setImageDrawable(resources.getDrawable(R.mipmap.ic_mine_vip_super))
                mBind.llVip.gone()
            }
            // Hidden once logged in; loginStateInitView shows it again after logout.
            mBind.tvTitle.gone()

        }
        mViewModel.weChatQRCodeInfo.observe(this) {
            // A new dialog is built around the fetched code, so the save click must be attached
            // again to this instance.
            centerServiceDialog =
                XPopup.Builder(requireContext()).dismissOnTouchOutside(false)
                    .asCustom(
                        CenterServiceDialog(
                            requireContext(),
                            it
                        )
                    ) as CenterServiceDialog
            centerServiceDialog.setSaveClick { ImageUtils.save2Album(it,Bitmap.CompressFormat.JPEG) }
            weChatCode = it
        }
        mViewModel.userQuotaByUserIdInfo.observe(this) {
            // quotaType 1, 2 and 13 fill the writing, continuation and polish counters. Other
            // types are ignored, and a type missing from the list leaves its counter's earlier
            // text.
            it.forEach { info ->
                when (info.quotaType) {
                    1 -> {
                        mBind.tvWritingNum.text = info.amount.toString()

                    }
                    2 -> {
                        mBind.tvContinuationNum.text = info.amount.toString()

                    }
                    13 -> {
                        mBind.tvPolishNum.text = info.amount.toString()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView; the check avoids unregistering a fragment that
        // is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}

/*
 * Starts the carrier one-tap login flow and builds the two custom auth-page layouts it uses.
 * jumpToLoginActivity first checks whether the flow can run, falling back to LoginActivity in
 * full-screen mode when it cannot. It then registers a page event listener, installs either the
 * full-screen or the dialog config, and calls loginAuth. A token obtained this way is posted on
 * EventBus as a LoginTokenMessage rather than returned to the caller. The dialog layout and the
 * event listener share the imageTips view, which the listener shows or hides.
 */
package com.mb.bot.app.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.LoginSettings
import cn.jiguang.verifysdk.api.PrivacyBean

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.mb.bot.app.R
import com.mb.bot.app.data.message.LoginTokenMessage
import com.mb.bot.app.ui.activity.LoginActivity
import com.wc.bot.lib_base.ext.dp2px
import com.wc.bot.lib_base.ext.dismissLoadingExt
import com.wc.bot.lib_base.ext.gone
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.px2dp
import com.wc.bot.lib_base.ext.showLoadingExt
import com.wc.bot.lib_base.ext.toast
import com.wc.bot.lib_base.ext.visible

import org.greenrobot.eventbus.EventBus

object VerifyUtil {
    /**
     * Set only when jumpToLoginActivity runs with isDialog true. getDialogPortraitConfig reads
     * it, so calling that method before the field is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageTips: ImageView

    /**
     * isVerify false skips the one-tap flow entirely. isDialog picks the dialog layout and also
     * turns off the LoginActivity fallbacks and the loading view that full-screen mode uses.
     */
    fun jumpToLoginActivity(context: Context, isVerify: Boolean = true, isDialog: Boolean = false) {
        // The cast runs before any branch, so context must be an AppCompatActivity even when
        // isVerify is false; anything else throws ClassCastException.
        val activity = context as AppCompatActivity
        if (!isVerify) {
            LoginActivity.startAction(context)
        } else {
            //检查网络
            if (!NetworkUtils.isConnected()) {
                // Only the no-network case shows a toast; the two checks below fall back without
                // one.
                toast("当前无网络连接，请打开手机网络")
                if (!isDialog) {
                    LoginActivity.startAction(context)
                }
                return
            }
            //验证SDK是否初始化成功
            if (!JVerificationInterface.isInitSuccess()) {
                // Same fallback as above: full-screen mode opens LoginActivity, while dialog mode
                // just returns and leaves the caller's screen as it is.
                if (!isDialog) {
                    LoginActivity.startAction(context)
                }
                return
            }
            // 检查当前网络环境是否支持当前功能
            if (!JVerificationInterface.checkVerifyEnable(context)) {
                if (!isDialog) {
                    LoginActivity.startAction(context)
                }
                return
            }
            if (!isDialog) {
                // This loading view is dismissed by auth page event 2 or any unlisted event, or by
                // loginAuth result 6001 or an unlisted result; result 6000 does not dismiss it
                // here.
                activity.showLoadingExt()
            }
            val settings = LoginSettings()
            settings.setAutoFinish(true)
            //设置超时时间，单位毫秒
            settings.timeout = 15 * 1000
            //设置授权界面事件监听器
            settings.setAuthPageEventListener(object : AuthPageEventListener() {
                // Called for auth page events, each of which is logged first; code 1 is
                // deliberately ignored.
                override fun onEvent(code: Int, msg: String?) {
                    "code=$code===msg=$msg".logE("VERIFICATION")
                    when(code){
                        1 -> {}
                        //关闭加载框，全屏模式下结束当前的登录页
                        2 -> {
                            activity.dismissLoadingExt()
                            if (!isDialog) {
                                // A substring match on the local class name, so only a caller
                                // whose name contains LoginActivity is finished; other callers
                                // stay open under the auth page.
                                if ((context as Activity).localClassName.contains("LoginActivity")) {
                                    context.finish()
                                }
                            }
                        }
                        //隐藏勾选协议提示
                        6 ->{
                            if (isDialog) {
                                // Guarded by isDialog because imageTips is only assigned in dialog
                                // mode and may be unassigned when full-screen mode is in use.
                                imageTips.gone()
                            }
                        }
                        //显示勾选协议提示
                        7 ->{
                            if (isDialog) {
                                imageTips.visible()
                            }
                        }
                        else -> {
                            // Every other event code also ends the loading view, so it is not left
                            // on screen.
                            activity.dismissLoadingExt()
                        }
                    }

                }
            })
            // imageTips must be created before getDialogPortraitConfig runs, because that config
            // adds imageTips as a custom view. A new view is made on each call, so a view from an
            // earlier dialog is never reused.
            if (isDialog) {
                imageTips = ImageView(context)
                imageTips.setImageResource(R.mipmap.img_check_tips)
                // The tip image is 82 by 22 dp, pinned to the bottom-left of the auth layout, 22
                // dp in from the start edge and 66 dp above the bottom.
                val majorPara = RelativeLayout.LayoutParams(dp2px(82F),dp2px(22F))
                majorPara.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                majorPara.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                majorPara.marginStart = dp2px(22F)
                majorPara.bottomMargin = dp2px(66F)
                imageTips.layoutParams = majorPara
                // getDialogPortraitConfig is called twice, giving two separate configs that both
                // contain the same imageTips instance.
                JVerificationInterface.setCustomUIWithConfig(getDialogPortraitConfig(context),getDialogPortraitConfig(context))
            } else {
                // Full-screen mode also passes two separately built configs, each with its own
                // newly created views.
                JVerificationInterface.setCustomUIWithConfig(getFullScreenPortraitConfig(context),getFullScreenPortraitConfig(context))
            }

            //请求授权（一键登录）接口
            JVerificationInterface.loginAuth(context,settings) { code, content, operator, operatorReturn ->
                "code=$code, loginToken=$content,operator=$operator,operatorReturn=$operatorReturn".logE(
                    "VERIFICATION:loginAuth:"
                )
                when (code) {
                    //获取一键登录的token返回码
                    6000 -> {
                        // The token is handed to EventBus subscribers; nothing in this branch
                        // dismisses the loading view or opens a screen.
                        EventBus.getDefault().post(LoginTokenMessage(content))
                    }
                    //获取 loginToken 失败
                    6001 ->{
                        // The toast and the loading dismissal happen in both modes; only the
                        // LoginActivity fallback depends on isDialog.
                        toast("网络数据未开启")
                        activity.dismissLoadingExt()
                        if (!isDialog) {
                            // LoginActivity is opened unless the caller is a LoginActivity still
                            // on screen, so the login screen is not stacked on itself. One that
                            // event 2 finished when the auth page opened is opened again.
                            if (activity.isFinishing || !(context as Activity).localClassName.contains("LoginActivity")) {
                                LoginActivity.startAction(context)
                            }
                        }
                    }
                    // Code 6002 takes no action in either mode.
                    6002 -> {
                    }
                    else -> {
                        // Any other result falls back to the regular login screen, except in
                        // dialog mode, and ends the loading view shown for full-screen mode.
                        if (!isDialog) {
                            activity.dismissLoadingExt()
                            LoginActivity.startAction(context)
                        }
                    }
                }
            }
        }
    }


    /*****************************************闪验自定义界面：全屏*******************************************/
    /*****************************************闪验自定义界面：全屏*******************************************/
    /*****************************************闪验自定义界面：全屏*******************************************/
    fun getFullScreenPortraitConfig(context: Context): JVerifyUIConfig = JVerifyUIConfig.Builder().apply {
        ImageView(context).apply {
            setImageResource(R.mipmap.img_verify_logo)
            // The logo is 234 by 61 dp, centred horizontally and 154 dp below the top.
            val majorPara = RelativeLayout.LayoutParams(dp2px(234F), dp2px(61F))
            majorPara.addRule(RelativeLayout.CENTER_HORIZONTAL)
            majorPara.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            majorPara.topMargin = dp2px(154F)
            layoutParams = majorPara
            addCustomView(this,false,null)
        }

        TextView(context).apply {
            text = "其他登录方式 >"
            setTypeface(null, Typeface.BOLD)
            setTextColor(Color.parseColor("#666D7F"))
            textSize = 12F
            val majorPara =
                RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
            majorPara.addRule(RelativeLayout.CENTER_HORIZONTAL)
            majorPara.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            majorPara.bottomMargin = dp2px(48F)
            layoutParams = majorPara
            // The click listener ignores its arguments and starts LoginActivity from the context
            // passed to this method.
            addCustomView(this,true){c,p->
                LoginActivity.startAction(context)
            }
        }

        ImageView(context).apply {
            setImageResource(R.mipmap.ic_back_round)
            val majorPara =
                RelativeLayout.LayoutParams(dp2px(44F), dp2px(44F))
            majorPara.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            majorPara.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            // A 44 dp square with 8 dp padding on every side, which leaves a 28 dp area for the
            // icon, placed 12 dp from the top-left corner.
            majorPara.leftMargin = dp2px(12F)
            majorPara.topMargin = dp2px(12F)
            setPadding(dp2px(8F), dp2px(8F), dp2px(8F), dp2px(8F))
            layoutParams = majorPara
            addCustomView(this,true,null)
        }

        setStatusBarHidden(true)
        setNavHidden(true)
        // Background, button and checkbox images are named by resource name strings rather than R
        // ids, so the compiler does not check that those resources exist.
        setAuthBGImgPath("ic_login_bg")
        setLogoHidden(true)

        // Vertical offsets run top to bottom: number at 313, slogan at 361, button at 432. The
        // 48-high button therefore ends at 480, above the privacy text at 500.
        setNumFieldOffsetY(313)
        setNumberColor(Color.parseColor("#111E36"))
        setNumberSize(32)

        setSloganOffsetY(361)
        setSloganTextColor(Color.parseColor("#BDBEC0"))
        setSloganTextSize(11)

        setLogBtnImgPath("login_btn_normal")
        setLogBtnOffsetY(432)
        setLogBtnText("本机号码一键登录")
        setLogBtnHeight(48)
        // Button width follows the screen: if px2dp of the screen width returns 360, the button is
        // 296 wide, leaving 32 on each side to match the 32 privacy margins below.
        setLogBtnWidth(px2dp(ScreenUtils.getScreenWidth()) - 64)
        setLogBtnTextSize(16)
        setLogBtnTextColor(Color.WHITE)
        // The toast asks the user to accept the agreements first; it is built once here with this
        // context.
        enableHintToast(true, Toast.makeText(context,"请先同意相关协议",Toast.LENGTH_LONG))

        setCheckedImgPath("login_selected")
        setUncheckedImgPath("login_unselected")

        setAppPrivacyColor(Color.parseColor("#9E9E9E"), Color.parseColor("#0077FF"))
        setPrivacyMarginL(32)
        setPrivacyMarginR(32)
        setPrivacyTextSize(12)
        setPrivacyCheckboxHidden(false)
        setPrivacyCheckboxSize(16)
        setPrivacyTopOffsetY(500)
        // Two agreement entries, each given a comma as its separator argument; the dialog config
        // lists the same pair.
        setPrivacyNameAndUrlBeanList(
            arrayListOf(
                PrivacyBean(
                    "用户服务协议",
                    "https://agreements.example/user_agreement.html",
                    ","
                ),
                PrivacyBean(
                        "隐私政策",
                        "https://agreements.example/privacy_policy.html",
                        ","
                )
            )
        )

        setPrivacyText("同意","未注册的手机号将自动注册")

        setPrivacyWithBookTitleMark(true)
        setPrivacyTextCenterGravity(false)
        setPrivacyStatusBarColorWithNav(true)
        setPrivacyNavColor(Color.parseColor("#3D70FF"))
    }.build()


    /*****************************************闪验自定义界面：Dialog*******************************************/
    /*****************************************闪验自定义界面：Dialog*******************************************/
    /*****************************************闪验自定义界面：Dialog*******************************************/
    fun getDialogPortraitConfig(context: Context): JVerifyUIConfig = JVerifyUIConfig.Builder().apply {
        TextView(context).apply {
            text = "欢迎使用示例应用"
            setTextColor(Color.BLACK)
            textSize = 16F

            val majorPara =
                RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )

            majorPara.addRule(RelativeLayout.CENTER_HORIZONTAL)
            majorPara.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            majorPara.topMargin = dp2px(48F)

            layoutParams = majorPara
            addCustomView(this,false,null)

        }

        // Every call adds the same imageTips instance, which is how the listener's events 6 and 7
        // reach the view shown in the dialog.
        addCustomView(imageTips,false,null)

        TextView(context).apply {
            text = "其他登录方式 >"
            setTypeface(null, Typeface.BOLD)
            setTextColor(Color.parseColor("#666D7F"))
            textSize = 12F

            val majorPara =
                RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )

            majorPara.addRule(RelativeLayout.CENTER_HORIZONTAL)
            majorPara.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            majorPara.topMargin = dp2px(232F)
            layoutParams = majorPara
            // Unlike the full-screen version, this listener starts LoginActivity from the context
            // the callback passes in, not from the method's context.
            addCustomView(this,true){ c,p->
                LoginActivity.startAction(c)
            }
        }

        ImageView(context).apply {
            setImageResource(R.mipmap.ic_close)
            val majorPara =
                RelativeLayout.LayoutParams(dp2px(40F), dp2px(40F))
            // A 40 dp square with 12 dp padding, which leaves a 16 dp icon area, placed in the
            // top-right corner with no margin.
            majorPara.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            majorPara.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            setPadding(dp2px(12F), dp2px(12F), dp2px(12F), dp2px(12F))
            layoutParams = majorPara
            addCustomView(this,true,null)
        }

        // The dialog width is the screen width in dp minus 64, so a 360 screen gives 296.
        setDialogTheme(px2dp(ScreenUtils.getScreenWidth()) - 64,331,0,0,false)
        setAuthBGImgPath("bg_verify_dialog")
        setLogoHidden(true)
        // Offsets inside the dialog: number at 88, slogan at 124, button at 160. The 48-high
        // button therefore ends at 208, before the other-login text placed 232 dp from the top.
        setNumFieldOffsetY(88)
        setNumberColor(Color.parseColor("#111E36"))
        setNumberSize(28)

        setSloganOffsetY(124)
        setSloganTextColor(Color.parseColor("#BDBEC0"))
        setSloganTextSize(11)

        setLogBtnImgPath("login_btn_normal")
        setLogBtnOffsetY(160)
        setLogBtnText("同意并继续")
        setLogBtnHeight(48)
        enableHintToast(true, Toast.makeText(context,"请先同意相关协议",Toast.LENGTH_LONG))
        // The button is 48 narrower than the dialog: with a 360 screen the dialog is 296 and the
        // button 248, leaving 24 per side to match the 24 privacy margins.
        setLogBtnWidth(px2dp(ScreenUtils.getScreenWidth()) - 112)
        setLogBtnTextSize(16)
        setLogBtnTextColor(Color.WHITE)

        setCheckedImgPath("login_selected")
        setUncheckedImgPath("login_unselected")

        setAppPrivacyColor(Color.parseColor("#9E9E9E"), Color.parseColor("#0077FF"))
        setPrivacyMarginL(24)
        setPrivacyMarginR(24)
        setPrivacyTextSize(10)
        setPrivacyCheckboxHidden(false)
        setPrivacyCheckboxSize(16)
        // Uses setPrivacyOffsetY here, not the setPrivacyTopOffsetY used in the full-screen
        // layout.
        setPrivacyOffsetY(32)
        setPrivacyNameAndUrlBeanList(
            arrayListOf(
                PrivacyBean(
                    "用户服务协议",
                    "https://agreements.example/user_agreement.html",
                    ","
                ),
                PrivacyBean(
                        "隐私政策",
                        "https://agreements.example/privacy_policy.html",
                        ","
                )
            )
        )


        setPrivacyText("同意","未注册的手机号将自动注册")

        setPrivacyWithBookTitleMark(true)
        setPrivacyTextCenterGravity(false)
        setPrivacyStatusBarColorWithNav(true)
        setPrivacyNavColor(Color.parseColor("#3D70FF"))

    }.build()

}

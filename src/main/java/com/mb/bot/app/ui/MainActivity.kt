/*
 * Hosts a screen built from a ViewPager2 that is switched by a bottom navigation bar, a center
 * image button and double-back-to-exit handling. initView registers the activity with EventBus,
 * asks the view model for version info and, when no token is cached, tries the one-tap login
 * pre-fetch. When the version info reports a newer build, a dialog that cannot be dismissed is
 * shown, and its confirm action downloads the APK with a progress dialog and then installs it.
 * EventBus messages for login tokens and guides are passed to the view model, and the activity
 * unregisters from EventBus in onDestroy.
 */
package com.mb.bot.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.mb.bot.app.R
import com.mb.bot.app.base.BaseActivity
import com.mb.bot.app.cache.TokenCache
import com.mb.bot.app.data.enum_.WebType
import com.mb.bot.app.data.message.GuideMessage
import com.mb.bot.app.data.message.LoginStateMessage
import com.mb.bot.app.data.message.LoginTokenMessage
import com.mb.bot.app.data.response.AppUpdateInformationInfoBean
import com.mb.bot.app.databinding.ActivityMainBinding
import com.mb.bot.app.ui.activity.DocWebViewActivity
import com.mb.bot.app.ui.adapter.MainAdapter
import com.mb.bot.app.ui.viewmodel.MainViewModel
import com.mb.bot.app.update.HProgressDialogUtils
import com.mb.bot.app.utils.VerifyUtil
import com.mb.bot.app.widget.CenterVersionDialog
import com.wc.bot.lib_base.ext.finishAllActivity
import com.wc.bot.lib_base.ext.logE
import com.wc.bot.lib_base.ext.toast
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate._XUpdate
import com.xuexiang.xupdate.service.OnFileDownloadListener
import com.xuexiang.xupdate.utils.UpdateUtils
import com.xuexiang.xutil.app.PathUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>() {
    /**
     * This is assigned only in initDialog, so it must not be read before a newer version has been
     * reported.
     */
    lateinit var centerVersionDialog: CenterVersionDialog

    companion object {
        /**
         * Starts the activity with a plain intent that has no flags or extras.
         */
        fun startAction(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Registration must be paired with the unregister in onDestroy, or EventBus keeps a
        // reference to the destroyed activity.
        EventBus.getDefault().register(this)
        mBind.mainViewPager.apply {
            adapter = MainAdapter(this@MainActivity)
            // Setting the limit to the item count keeps every page alive, so switching tabs never
            // rebuilds one.
            offscreenPageLimit = adapter!!.itemCount
            //禁用ViewPager2的滑动功能
            isUserInputEnabled = false
        }
        // A null tint list lets the mipmap icons keep their own colors, because the listener below
        // swaps the selected and unselected images by hand.
        mBind.mainNavigation.itemIconTintList = null
        // Each branch marks its own icon as selected and resets the other three by menu index.
        // Menu item 2 and page 2 are never used here, so navigation items 0, 1, 3 and 4 map to the
        // same page indexes. For example, navigationExpert resets items 0, 1 and 4 and shows page
        // 3.
        mBind.mainNavigation.setOnItemSelectedListener { menuItem: MenuItem ->
            when (menuItem.itemId) {
                R.id.navigationHome -> {
                    menuItem.setIcon(R.mipmap.ic_home_select)
                    mBind.mainNavigation.menu.getItem(1).setIcon(R.mipmap.ic_infomation_unselect)
                    mBind.mainNavigation.menu.getItem(3).setIcon(R.mipmap.ic_expert_unselect)
                    mBind.mainNavigation.menu.getItem(4).setIcon(R.mipmap.ic_mine_unselect)
                    // Passing false jumps straight to the page without a scroll animation.
                    mBind.mainViewPager.setCurrentItem(0, false)
                }

                R.id.navigationInformation -> {
                    menuItem.setIcon(R.mipmap.ic_infomation_select)
                    mBind.mainNavigation.menu.getItem(0).setIcon(R.mipmap.ic_home_unselect)
                    mBind.mainNavigation.menu.getItem(3).setIcon(R.mipmap.ic_expert_unselect)
                    mBind.mainNavigation.menu.getItem(4).setIcon(R.mipmap.ic_mine_unselect)
                    mBind.mainViewPager.setCurrentItem(1, false)
                }

                R.id.navigationExpert -> {
                    menuItem.setIcon(R.mipmap.ic_expert_select)
                    mBind.mainNavigation.menu.getItem(0).setIcon(R.mipmap.ic_home_unselect)
                    mBind.mainNavigation.menu.getItem(1).setIcon(R.mipmap.ic_infomation_unselect)
                    mBind.mainNavigation.menu.getItem(4).setIcon(R.mipmap.ic_mine_unselect)
                    mBind.mainViewPager.setCurrentItem(3, false)
                }

                R.id.navigationMine-> {
                    menuItem.setIcon(R.mipmap.ic_mine_select)
                    mBind.mainNavigation.menu.getItem(0).setIcon(R.mipmap.ic_home_unselect)
                    mBind.mainNavigation.menu.getItem(1).setIcon(R.mipmap.ic_infomation_unselect)
                    mBind.mainNavigation.menu.getItem(3).setIcon(R.mipmap.ic_expert_unselect)
                    mBind.mainViewPager.setCurrentItem(4, false)
                }
            }
            // Returning true lets the navigation view mark the tapped item as selected.
            true
        }
        mBind.imageCenter.setOnClickListener {
            // The token is read on every click, so a login made after startup is honored.
            val token = TokenCache.getToken()
            if (token.isNullOrEmpty()) {  //没有登录的跳到登录页面
                VerifyUtil.jumpToLoginActivity(this);
            } else {
                DocWebViewActivity.startAction(this, WebType.Other.type, "")
            }
        }
        initBackPressed()
        mViewModel.queryUpAppVersion()
        verifyDialog()
    }

    /**
     *  VERIFICATION: 预取号、用户一键登录
     */
    fun verifyDialog() {
        val token = TokenCache.getToken()
        if (token.isNullOrEmpty()) {  //未登录时尝试一键登录
            val context: Context = this
            //判断本机认证是否可用
            if (JVerificationInterface.checkVerifyEnable(context)) {
                JVerificationInterface.preLogin(false, context, 5000) { code, content, json ->
                    logE("code = $code----content = $content----json = $json", "VERIFICATION:预取号-7000")
                    // 预取号回调的code需要回调为 7000 的时候才为成功。
                    if (code == 7000) {
                        VerifyUtil.jumpToLoginActivity(context, true, true)
                    }
                }
            }
        }
    }

    private fun initBackPressed() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // exitTime starts at 0, so the first press always shows the toast. If a press at
                // t=10000 ms records the time, a press at 11500 (1500 ms later) closes all
                // activities, while a press at 12500 (2500 ms later) only shows the toast again.
                if (System.currentTimeMillis() - exitTime > 2000) {
                    "再按一次退出程序".toast()
                    exitTime = System.currentTimeMillis()
                } else {
                    finishAllActivity()
                }
            }
        })
    }

    //记录上次按的时间
    var exitTime: Long = 0

    override fun initObserver() {
        super.initObserver()
        mViewModel.queryUpAppVersionInfo.observe(this) {
            it?.let {
                // The dialog appears only when the server's code is strictly higher: an installed
                // 12 against a server 13 shows it, while 13 against 13 does not. A null value is
                // ignored.
                if (UpdateUtils.getVersionCode(this) < it.appVersionCode) {
                    //弹出对话框提示更新
                    initDialog(it)
                    centerVersionDialog.show()
                }
            }
        }
        mViewModel.userInfo.observe(this) {
            // Every userInfo emission broadcasts a logged-in state, whatever value it carries.
            EventBus.getDefault().post(LoginStateMessage(true))
        }
    }

    private fun initDialog(appUpdateInformationInfoBean: AppUpdateInformationInfoBean) {
        // Turning off dismissal by back press and by outside touch leaves only the dialog's own
        // buttons. The cast is needed because asCustom returns the base popup type.
        centerVersionDialog =
            XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(CenterVersionDialog(this, appUpdateInformationInfoBean))
                    as CenterVersionDialog
        centerVersionDialog.setConfirmClick {
            // The APK is stored in the app's external cache directory.
            XUpdate.newBuild(this).apkCacheDir(PathUtils.getAppExtCachePath()).build()
                .download(appUpdateInformationInfoBean.downloadUrl, object : OnFileDownloadListener {
                    override fun onStart() {
                        HProgressDialogUtils.showHorizontalProgressDialog(this@MainActivity, "下载进度", false)
                    }

                    override fun onProgress(progress: Float, total: Long) {
                        // The progress value is scaled to a whole percent, so 0.456 becomes 46.
                        HProgressDialogUtils.setProgress(Math.round(progress * 100))
                    }

                    override fun onCompleted(file: File): Boolean {
                        HProgressDialogUtils.cancel()
                        ("apk下载完毕，文件路径：" + file.path).toast()
                        // Installation is started explicitly here, right after the progress dialog
                        // is closed.
                        _XUpdate.startInstallApk(this@MainActivity, file)
                        return false
                    }

                    override fun onError(throwable: Throwable) {
                        // On failure the progress dialog is closed so it does not stay on screen.
                        HProgressDialogUtils.cancel()
                        "下载失败，请重试".toast()
                    }
                })
        }
    }

    override fun onResume() {
        super.onResume()
        // The bar styling is applied again on every resume: transparent status and navigation bars
        // with dark status-bar icons.
        ImmersionBar.with(this, false)
            .transparentNavigationBar()
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginTokenMessage) {
        mViewModel.oneClickLogin(event.loginToken)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: GuideMessage) {
        mViewModel.guideInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Returning false opts this screen out of the BaseActivity toolbar hook.
     */
    override fun showToolBar(): Boolean {
        return false
    }
}

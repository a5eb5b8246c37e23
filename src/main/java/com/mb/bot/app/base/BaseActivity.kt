/*
 * Base activity for the app that builds the title bar, styles the status and navigation bars,
 * handles an expired login and shows the web loading view. getTitleBarView inflates the bar and
 * assigns mToolbar. initImmersionBar reads mToolbar when showToolBar() is true, so the bar view
 * must be created first. loginInvalidity clears the token and user caches and then posts a
 * logged-out message on EventBus.
 */
package com.mb.bot.app.base

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.mb.bot.app.R
import com.mb.bot.app.cache.TokenCache
import com.mb.bot.app.cache.UserInfoCache
import com.mb.bot.app.data.message.LoginStateMessage
import com.mb.bot.app.ext.showWebLoadingExt
import com.mb.bot.app.ext.dismissWebLoadingExt
import com.mb.bot.app.widget.CustomToolBar
import com.wc.bot.lib_base.base.BaseVBActivity
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.net.LoadingDialogEntity
import org.greenrobot.eventbus.EventBus

/**项目中的Activity基类，this class 处理项目中的公共逻辑*/
abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> :
    BaseVBActivity<VM, VB>() {
    
    /**
     * Assigned only in getTitleBarView. Reading it before that throws, because the property is
     * lateinit.
     */
    lateinit var mToolbar: CustomToolBar
    
    override fun getTitleBarView(): View {
        // The layout is inflated with no parent, so the caller decides where the returned bar is
        // attached.
        val v: View = LayoutInflater.from(this).inflate(R.layout.layout_titlebar_view, null)
        mToolbar = v.findViewById(R.id.customToolBar)
        return v
    }
    
    override fun initImmersionBar() {
        if (showToolBar()) {
            // The white background keeps the dark status bar text set below readable.
            mToolbar.setBackgroundResource(R.color.white)
            ImmersionBar.with(this)
                .titleBar(mToolbar)
                .statusBarDarkFont(true)
                .init()
        }
    }
    
    /**
     * Both caches are cleared before the post, so subscribers that get LoginStateMessage(false)
     * already read a null token and user.
     */
    override fun loginInvalidity() {
        TokenCache.deleteToken()
        UserInfoCache.deleteUserInfo()
        EventBus.getDefault().post(LoginStateMessage(false))
    }
    
    /**
     * Only the coroutine scope from the setting is passed on. The dismiss call below ignores the
     * setting entirely.
     */
    override fun showCustomLoading(setting: LoadingDialogEntity) {
        showWebLoadingExt(setting.coroutineScope)
    }
    
    override fun dismissCustomLoading(setting: LoadingDialogEntity) {
        dismissWebLoadingExt()
    }
    
    /**
     * The white navigation bar and dark status bar font are applied again each time the activity
     * resumes.
     */
    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this, false)
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
    }
    
}

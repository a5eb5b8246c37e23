/*
 * Base fragment for the app with the same logout and loading handling as BaseActivity, but with no
 * title bar or status bar setup. Logout clears TokenCache and UserInfoCache before it posts
 * LoginStateMessage(false) on EventBus. Loading requests go to the web loading extensions.
 */
package com.mb.bot.app.base

import androidx.viewbinding.ViewBinding
import com.mb.bot.app.cache.TokenCache
import com.mb.bot.app.cache.UserInfoCache
import com.mb.bot.app.data.message.LoginStateMessage
import com.mb.bot.app.ext.showWebLoadingExt
import com.mb.bot.app.ext.dismissWebLoadingExt
import com.wc.bot.lib_base.base.BaseVbFragment
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.net.LoadingDialogEntity
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> :
    BaseVbFragment<VM, VB>() {
    
    /**
     * The caches are cleared before the event is posted, so any listener sees the logged-out state
     * at once.
     */
    override fun loginInvalidity() {
        TokenCache.deleteToken()
        UserInfoCache.deleteUserInfo()
        EventBus.getDefault().post(LoginStateMessage(false))
    }
    
    override fun showCustomLoading(setting: LoadingDialogEntity) {
        showWebLoadingExt(setting.coroutineScope)
    }
    
    override fun dismissCustomLoading(setting: LoadingDialogEntity) {
        dismissWebLoadingExt()
    }
}

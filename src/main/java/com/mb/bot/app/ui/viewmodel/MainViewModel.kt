/*
 * Runs three network flows through rxHttpRequest blocks: a version-update check, a novice-guide
 * check and one-click login. Each result is pushed into a MutableLiveData for observers. Login
 * caches the token, then fetches and caches the user, and posts a LoginStateMessage on EventBus.
 * Both guide paths share guideData and editUserInfo. When the server says a guide is needed, they
 * open a screen on the first activity in getAllActivity() and then mark the guide as done for the
 * cached user id.
 */
package com.mb.bot.app.ui.viewmodel

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.mb.bot.app.cache.TokenCache
import com.mb.bot.app.cache.UserInfoCache
import com.mb.bot.app.data.enum_.WebType
import com.mb.bot.app.data.message.LoginStateMessage
import com.mb.bot.app.data.repository.UserRepository
import com.mb.bot.app.data.response.AppUpdateInformationInfoBean
import com.mb.bot.app.data.response.TokenBean
import com.mb.bot.app.data.response.UserInfoBean
import com.mb.bot.app.ui.activity.DocWebViewActivity
import com.mb.bot.app.ui.activity.ProcedureActivity
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.dismissLoadingExt
import com.wc.bot.lib_base.ext.getAllActivity
import com.wc.bot.lib_base.ext.rxHttpRequest
import com.wc.bot.lib_base.ext.showLoadingExt
import org.greenrobot.eventbus.EventBus

class MainViewModel : BaseViewModel() {
    //校验版本更新
    val queryUpAppVersionInfo = MutableLiveData<AppUpdateInformationInfoBean>()
    val tokenInfo = MutableLiveData<TokenBean>()
    val userInfo = MutableLiveData<UserInfoBean>()
    //新手引导
    val guideData = MutableLiveData<Boolean>()
    /**
     * Holds the updateGuide result; it is set to null when UserInfoCache.user or its id is null,
     * because the let block is then skipped.
     */
    val editUserInfo = MutableLiveData<Any?>()


    fun queryUpAppVersion() {
        rxHttpRequest {
            onRequest = {
                queryUpAppVersionInfo.value = UserRepository.queryUpAppVersion().await()
            }
            loadingType = 1
            requestCode = "tSysConfig/getConfigContentByName"
        }
    }
    fun guideInfo() {
        rxHttpRequest {
            onRequest = {
                guideData.value = UserRepository.isNoviceGuide().await()
                if(guideData.value == true){
                    // The guide screen is launched before updateGuide is awaited, so it opens even
                    // if that update later fails.
                    ProcedureActivity.startAction(
                            getAllActivity()[0] as AppCompatActivity,
                            true);
                    editUserInfo.value = UserInfoCache.user?.id?.let {
                        UserRepository.updateGuide(
                                it, true
                        ).await()
                    }
                }
            }
            loadingType = 0
            requestCode = "/user/isNoviceGuide"
        }
    }
    fun oneClickLogin(loginToken:String) {
        // Stays null unless the top activity's class name contains CtLoginActivity and the one
        // beneath it is not MainActivity. For example, a stack of Main, Settings, CtLogin shows
        // the loading text on Settings, while Main, CtLogin shows none.
        var loadingActivity: AppCompatActivity? = null
        if (getAllActivity().last.localClassName.contains("CtLoginActivity")) {
            if (!getAllActivity()[getAllActivity().size - 2].localClassName.contains("MainActivity")) {
                loadingActivity = getAllActivity()[getAllActivity().size - 2] as AppCompatActivity
                loadingActivity.showLoadingExt("正在登录中...")
            }
        }
        rxHttpRequest {
            // TokenCache.token is set from the login response before getUserInfo is awaited, and
            // the non-null assertions assume both responses carry a value.
            onRequest = {
                tokenInfo.value = UserRepository.oneClickLogin(loginToken).await()
                TokenCache.token = tokenInfo.value!!.token
                userInfo.value = UserRepository.getUserInfo().await()
                UserInfoCache.userInfo = userInfo.value
                //发送登录成功通知
                EventBus.getDefault().post(LoginStateMessage(true))
                loadingActivity?.dismissLoadingExt()
                //判断是否需要新手引导
                if(!userInfo.value!!.isGuide){
                    // Only reached when the cached user's isGuide is false; this path opens
                    // DocWebViewActivity with WebType.Guide rather than ProcedureActivity.
                    guideData.value = UserRepository.isNoviceGuide().await()
                    if(guideData.value == true){
                        DocWebViewActivity.startAction(
                                getAllActivity()[0] as AppCompatActivity, type = WebType.Guide.type, ""
                        )
                        editUserInfo.value = UserInfoCache.user?.id?.let {
                            UserRepository.updateGuide(
                                    it, true
                            ).await()
                        }
                    }
                }
            }
            loadingType = 1
            loadingMessage = "一键登录中..."
            requestCode = "auth/one-click/login"
        }
    }
}

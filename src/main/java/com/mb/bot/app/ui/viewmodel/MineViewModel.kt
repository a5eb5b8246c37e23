/*
 * Backs the personal page: user info, unread count, customer-service QR code, model filing info,
 * code redemption, quota, logout and account deletion. Each method starts one request through
 * rxHttpRequest and, once the awaited repository call returns, stores the result in its own
 * LiveData, which the page observes. No method reads another's data. exchangeCode, logout and
 * unregister use loading type 1, the value for which the base view shows its loading dialog; the
 * others use 0.
 */
package com.mb.bot.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mb.bot.app.data.repository.UserRepository
import com.mb.bot.app.data.response.ICPBean
import com.mb.bot.app.data.response.UserInfoBean
import com.mb.bot.app.data.response.userQuotaByUserIdBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest

class MineViewModel : BaseViewModel() {
    //用户信息
    val userInfo = MutableLiveData<UserInfoBean>()

    //未读消息数
    val unReadData = MutableLiveData<Int>()

    //客服微信二维码
    val weChatQRCodeInfo = MutableLiveData<String>()

    //模型备案信息
    val getICPData = MutableLiveData<ICPBean>()

    //兑换码
    val exchangeCodeData = MutableLiveData<Any>()

    //用户额度
    val userQuotaByUserIdInfo = MutableLiveData<List<userQuotaByUserIdBean>>()

    //退出登录
    val logoutData = MutableLiveData<Any>()

    //注销账号
    val unRegisterData = MutableLiveData<Any>()

    /**
     * 获取用户信息; the JVM name keeps it apart from the userInfo getter.
     */
    @JvmName("requestUserInfo")
    fun getUserInfo() {
        rxHttpRequest {
            onRequest = {
                userInfo.value = UserRepository.getUserInfo().await()
            }
            loadingType = 0
            requestCode = "user/info"
        }
    }

    fun unRead() {
        rxHttpRequest {
            onRequest = {
                unReadData.value = UserRepository.unRead().await()
            }
            loadingType = 0
            requestCode = "userMessage/unRead"
        }
    }

    fun getWeChatQRCode() {
        rxHttpRequest {
            onRequest = {
                weChatQRCodeInfo.value = UserRepository.getWeChatQRCode().await()
            }
            loadingType = 0
            requestCode = "tSysConfig/getConfigContentByName"
        }
    }

    /**
     * Sends the same requestCode as getWeChatQRCode, so that code alone cannot tell these two
     * requests apart.
     */
    fun getICP() {
        rxHttpRequest {
            onRequest = {
                getICPData.value = UserRepository.getICP().await()
            }
            loadingType = 0
            requestCode = "tSysConfig/getConfigContentByName"
        }
    }

    /**
     * The result is typed Any, so observers can react to its arrival but must cast it to read
     * anything from it.
     */
    fun exchangeCode(code: String) {
        rxHttpRequest {
            onRequest = {
                exchangeCodeData.value = UserRepository.exchangeCode(code).await()
            }
            loadingType = 1
            requestCode = "pay/exchangeCode"
        }
    }

    /**
     * Each call replaces userQuotaByUserIdInfo with the returned list rather than adding to the
     * earlier one.
     */
    fun userQuotaByUserId() {
        rxHttpRequest {
            onRequest = {
                userQuotaByUserIdInfo.value = UserRepository.userQuotaByUserId().await()
            }
            loadingType = 0
            requestCode = "userQuota/userQuotaByUserId"
        }
    }

    fun logout() {
        rxHttpRequest {
            onRequest = {
                logoutData.value = UserRepository.logout().await()
            }
            loadingType = 1
            requestCode = "auth/logout"
        }
    }

    /**
     * unRegisterData is set only after the awaited call has returned, so its observer runs only
     * once the request has answered.
     */
    fun unregister() {
        rxHttpRequest {
            onRequest = {
                unRegisterData.value = UserRepository.unRegister().await()
            }
            loadingType = 1
            requestCode = "auth/unregister"
        }
    }
}

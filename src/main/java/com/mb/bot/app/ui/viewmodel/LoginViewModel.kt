/*
 * Serves the UI's requests for login, WeChat sign-in, phone binding, SMS sending, user info and
 * guide-page data, and runs each one as a repository call inside rxHttpRequest. Every method fills
 * in the same block: an onRequest that awaits the repository result and stores it in a LiveData
 * field, a loadingType, and usually a requestCode. Observers read results from the LiveData
 * fields, since no method returns one. SMS login and WeChat phone binding both write loginData,
 * while password login writes its own field.
 */
package com.mb.bot.app.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mb.bot.app.data.repository.UserRepository
import com.mb.bot.app.data.response.TokenBean
import com.mb.bot.app.data.response.UserInfoBean
import com.mb.bot.app.data.response.WeChatTokenBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.ext.rxHttpRequest

/**
 * Its only state is the LiveData fields, and a completed request replaces the previous value of
 * its field.
 */
class LoginViewModel : BaseViewModel() {
        //登录结果
    val loginData = MutableLiveData<TokenBean>()

        //用户信息
    val userInfo = MutableLiveData<UserInfoBean>()

        //发送短信
    val sendMsg = MutableLiveData<Any>()

        //密码登陆
    val loginPasswordData = MutableLiveData<TokenBean>()

        //微信登录
    val wechatLoginInfo = MutableLiveData<Any>()
        //微信登录配置
    val wechatAppId = MutableLiveData<WeChatTokenBean>()
        //引导页
    val bootStrapData = MutableLiveData<Any>()


    /**
     * 短信登录
     * @param phoneNumber String   手机号
     * @param sms String           验证码
     */
    fun login(phoneNumber: String, sms: String) {
        rxHttpRequest {
            // The result is assigned through LiveData's value setter, which is allowed only on the
            // main thread, so this block must run there.
            onRequest = {
                loginData.value = UserRepository.login(phoneNumber,sms).await()
            }

            // The login-style calls pair loadingType 1 with a loadingMessage, while user info, SMS
            // sending and the guide page use 0 with no message.
            loadingType = 1
            loadingMessage = "正在登录中....."

            // wxBindPhone and loginPassword use the same "auth/login" code, so the code alone does
            // not tell these three requests apart.
            requestCode = "auth/login"
        }
    }

    /**
     * 获取微信登录方式
     */
    fun getWeChatAppId(code:String){
        rxHttpRequest {
            // Unlike every other method here, this one sets no requestCode.
            onRequest = {
                wechatAppId.value = UserRepository.getWechatToken(code).await()
            }

            loadingType = 1
            loadingMessage = "请稍后....."

        }
    }

    /**
     * 微信登录
     */
    fun wechatLogin(code:String ,unionid: String) {
        rxHttpRequest {
            onRequest = {
                wechatLoginInfo.value = UserRepository.weChatLogin(code,unionid).await()
            }

            loadingType = 1
            loadingMessage = "正在登录中....."
            requestCode = "wx/appLoginAuthStatus"
        }
    }

    /**
     * 微信绑定手机号
     * @param phoneNumber String   手机号
     * @param sms String           验证码
     * @param openId String        openId
     * @param unionid String       微信
     */
    fun wxBindPhone(phoneNumber: String, sms: String,openId:String,unionid: String) {
        rxHttpRequest {
            onRequest = {
                loginData.value = UserRepository.wxBindPhone(phoneNumber,sms,openId,unionid).await()
            }

            loadingType = 1
            loadingMessage = "正在登录中....."
            requestCode = "auth/login"
        }
    }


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

    /**
     * 密码登录
     * @param phone String
     * @param password String
     */
    fun loginPassword(phone: String, password: String) {
        rxHttpRequest {
            onRequest = {
                loginPasswordData.value = UserRepository.loginPassword(phone,password).await()
            }

            loadingType = 1
            loadingMessage = "正在登录中....."
            requestCode = "auth/login"
        }
    }

    /**
     * 发送短信
     * @param phone String   手机号
     */
    fun send(phone: String, type: Int) {
        rxHttpRequest {
            // The type argument is passed to the repository unchanged.
            onRequest = {
                sendMsg.value = UserRepository.send(phone, type).await()
            }

            loadingType = 0
            requestCode = "sms/send"
        }
    }

    /**
     * 引导页信息
     */
    fun bootStrap() {
        rxHttpRequest {
            onRequest = {
                bootStrapData.value = UserRepository.bootStrap().await()
            }

            loadingType = 0
            requestCode = "user/edit"
        }
    }
}

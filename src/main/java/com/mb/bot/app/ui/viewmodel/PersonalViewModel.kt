/*
 * Sends account requests to the server and hands results to observers. Each request method wraps
 * one UserRepository call in rxHttpRequest, awaits it inside onRequest and stores the result in
 * its own LiveData field. Uploads take two steps: getUploadSigna posts an UploadSignaBean, and the
 * caller passes that bean with a local path to uploadFile. uploadFile builds a unique object key,
 * posts a multipart form to the bean's host, and reports progress, failure or the final URL
 * through callbacks rather than LiveData.
 */
package com.mb.bot.app.ui.viewmodel

import android.net.Uri
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mb.bot.app.data.repository.UserRepository
import com.mb.bot.app.data.response.UploadSignaBean
import com.mb.bot.app.data.response.WeChatTokenBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.base.getAppContext
import com.wc.bot.lib_base.ext.rxHttpRequest
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.toFlow
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.param.RxHttp

class PersonalViewModel : BaseViewModel() {
    /**
     * Each field receives the awaited result of exactly one request method below. Observers can
     * tell operations apart by field even when two methods hit the same endpoint.
     */
    val bindWechatSuccess = MutableLiveData<Any>()
    val unBindWechatSuccess = MutableLiveData<Any>()
    val wechatAppId = MutableLiveData<WeChatTokenBean>()
    val logoutData = MutableLiveData<Any>()
    val sendMsg = MutableLiveData<Any>()
    val updatePasswordData = MutableLiveData<Any>()
    val editUserInfo = MutableLiveData<Any>()
    val updateNickNameInfo = MutableLiveData<Any>()


    /**
     * Holds the form fields uploadFile needs (host, key, policy, accessid, signature), so it must
     * be filled before an upload starts.
     */
    var uploadSigna = MutableLiveData<UploadSignaBean>()

    /**
     * The result is assigned with value rather than postValue, which LiveData permits only on the
     * main thread. That is a precondition on where onRequest runs, and it holds for every request
     * method here.
     */
    fun logout() {
        rxHttpRequest {
            onRequest = {
                logoutData.value = UserRepository.logout().await()
            }
            loadingType = 0
            requestCode = "auth/logout"
        }
    }

    fun getWeChatAppId(code: String) {
        rxHttpRequest {
            onRequest = {
                wechatAppId.value = UserRepository.getWechatToken(code).await()
            }
            loadingType = 1
            loadingMessage = "请稍后....."
        }
    }

    fun bindWechat(code: String, unionid: String) {
        rxHttpRequest {
            onRequest = {
                bindWechatSuccess.value = UserRepository.bindWechat(code, unionid).await()
            }
            loadingType = 1
            loadingMessage = "请稍后..."
            requestCode = "wx/bdWechatAppStatus"
        }
    }


    fun unBindWechat() {
        rxHttpRequest {
            onRequest = {
                unBindWechatSuccess.value = UserRepository.unBindWechat().await()
            }
            loadingType = 1
            loadingMessage = "请稍后..."
            requestCode = "wx/userAppUnbinding"
        }
    }

    fun send(phone: String, type: Int) {
        rxHttpRequest {
            onRequest = {
                sendMsg.value = UserRepository.send(phone, type).await()
            }
            loadingType = 0
            requestCode = "sms/send"
        }
    }

    fun updatePassword(password: String, code: String) {
        rxHttpRequest {
            onRequest = {
                updatePasswordData.value = UserRepository.updatePassword(password, code).await()
            }
            loadingType = 1
            requestCode = "auth/updatePassword"
        }
    }

    /**
     * 编辑自己的头像、昵称、是否接待用户
     *
     * @param id 客服id
     * @param portrait 头像
     * @param nickname 客服名称
     * @param isGuide 是否接待用户
     */
    fun editUserInfo(id: String, portrait: String, nickname: String, isGuide: Boolean) {
        rxHttpRequest {
            onRequest = {
                editUserInfo.value =
                    UserRepository.editUserInfo(id, portrait, nickname, isGuide).await()
            }
            loadingType = 0
            requestCode = "user/edit"
        }
    }

    /**
     * Calls the same repository method and request code as editUserInfo but writes to
     * updateNickNameInfo. A nickname change and a full profile edit therefore notify different
     * observers.
     */
    fun updateNickName(id: String, portrait: String, nickname: String, isGuide: Boolean) {
        rxHttpRequest {
            onRequest = {
                updateNickNameInfo.value =
                    UserRepository.editUserInfo(id, portrait, nickname, isGuide).await()
            }
            loadingType = 0
            requestCode = "user/edit"
        }
    }


    /**
     * @param type 上传的文件类型
     */
    fun getUploadSigna(type: Int) {
        rxHttpRequest {
            onRequest = {
                uploadSigna.value = UserRepository.getUploadSigna(type).await()
            }
            loadingType = 0
            requestCode = "upload/getUploadSignature"
        }
    }


    fun uploadFile(
        path: String,
        type: String,
        uploadSignaBean: UploadSignaBean,
        uploadData: (Progress) -> Unit = {},
        uploadSuccess: (String) -> Unit,
        uploadError: (Throwable) -> Unit = {}
    ) {
        // The key is the bean's key prefix, the current date as yyyy-MM-dd, an underscore, a
        // random UUID, a dot and the part of type after its last slash. For example, "image/png"
        // gives the extension "png". A type with no slash is used whole.
        val fileName = uploadSignaBean.key + SimpleDateFormat("yyyy-MM-dd").format(Date()) + "_" +
                generateUUID() +
                "." +
                type.substringAfterLast("/")
        // The upload runs in viewModelScope, so it is cancelled when the ViewModel is cleared, and
        // no callback fires after that.
        viewModelScope.launch {
            // Content URIs are read through the app context's content resolver rather than as
            // files. This branch is taken only on API 29 or later.
            if (checkedAndroidQ() && path.startsWith("content:")) { //以content://开头的用Uri上传
                RxHttp.postForm(uploadSignaBean.host)
                    .addPart(getAppContext(), "file", Uri.parse(path))
                    .add("key", fileName)
                    .add("policy", uploadSignaBean.policy)
                    .add("OSSAccessKeyId", uploadSignaBean.accessid)
                    .add("success_action_status", 200) //让服务端返回200,不然，默认为204
                    .add("signature", uploadSignaBean.signature)
                    .toFlow<String>()
                    .onProgress {
                        // Forwards every progress update to the caller as it arrives.
                        uploadData(it)
                    }.catch {
                        // A failed request ends here, and uploadSuccess is not called.
                        uploadError(it)
                    }.collect {
                        // The success URL is host plus the generated key. The response body itself
                        // is ignored.
                        uploadSuccess(uploadSignaBean.host + fileName)
                    }
            } else { //使用文件路径上传
                val file = File(path)
                // A missing file ends the coroutine silently, without calling uploadError.
                if (!file.exists()) return@launch
                RxHttp.postForm(uploadSignaBean.host)
                    .addFile("file", file) //上传文件
                    .add("key", fileName)
                    .add("policy", uploadSignaBean.policy)
                    .add("OSSAccessKeyId", uploadSignaBean.accessid)
                    .add("success_action_status", 200) //让服务端返回200,不然，默认为204
                    .add("signature", uploadSignaBean.signature)
                    .toFlow<String>()
                    .onProgress {
                        uploadData(it)
                    }.catch {
                        uploadError(it)
                    }.collect {
                        uploadSuccess(uploadSignaBean.host + fileName)
                    }
            }
        }
    }
    /**
     * Returns true on Android 10 (API 29) and later, which decides whether content URIs get their
     * own upload path.
     */
    private fun checkedAndroidQ(): Boolean {
        // Android 10 (API 29) 及以上
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    /**
     * Builds a random string in the version-4 UUID layout, with a fixed '4' version digit and a
     * variant digit from 8 to b. It is used only to keep upload keys unique.
     */
    fun generateUUID(): String {
        val uuid = StringBuilder(36)
        val random = Random()
        val template = "xxxxxxxx-xxxx-4xxx-yxxx-xxxxxxxxxxxx"
        // Each template character yields exactly one output character, so the result is always 36
        // characters long, matching the builder's initial capacity.
        for (char in template) {
            when (char) {
                'x' -> uuid.append("0123456789abcdef"[random.nextInt(16)]) // replace 'x' with random hex character
                'y' -> uuid.append("0123456789abcdef"[8 + random.nextInt(4)]) // replace 'y' with one of '8', '9', 'a', or 'b'
                else -> uuid.append(char) // keep '-' in its original position
            }
        }
        return uuid.toString()
    }
}

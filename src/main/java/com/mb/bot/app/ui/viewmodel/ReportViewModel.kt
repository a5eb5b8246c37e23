/*
 * Handles the network work for reports: it fetches an upload signature, saves a report, and
 * uploads one file straight to the signed host. getUploadSigna and reportSave run through
 * rxHttpRequest and put their awaited results into the two LiveData fields for observers to read.
 * uploadFile takes an UploadSignaBean, such as the one posted to uploadSigna, and reports back
 * only through its callbacks. generateUUID supplies the random part of each uploaded object's
 * name.
 */
package com.mb.bot.app.ui.viewmodel

import android.net.Uri
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mb.bot.app.data.repository.UserRepository
import com.mb.bot.app.data.response.UploadSignaBean
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.base.appContext
import com.wc.bot.lib_base.ext.rxHttpRequest
import java.io.File
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.toFlow
import rxhttp.wrapper.coroutines.onProgress
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.param.RxHttp

class ReportViewModel : BaseViewModel(){

    var uploadSigna = MutableLiveData<UploadSignaBean>()
    var reportSaveInfo = MutableLiveData<Any>()


    /**
     * Requests a signature for the given type and assigns the awaited bean to uploadSigna inside
     * onRequest, so observers see it only after the request completes.
     */
    fun getUploadSigna(type:Int) {
        rxHttpRequest {
            onRequest = {
                uploadSigna.value = UserRepository.getUploadSigna(type).await()
            }
            loadingType = 0
            requestCode = "upload/getUploadSignature"
        }
    }

    /**
     * Sends phone, content and the pictures string as given, then assigns the awaited reply to
     * reportSaveInfo.
     */
    fun reportSave(phone:String,content:String,pictures:String) {
        rxHttpRequest {
            onRequest = {
                reportSaveInfo.value = UserRepository.reportSave(phone,content,pictures).await()
            }
            loadingType = 0
            requestCode = "report/save"
        }
    }



    /**
     * Posts one multipart form to uploadSignaBean.host from a coroutine in viewModelScope, so
     * clearing the ViewModel cancels the upload. The success URL is built locally as host plus
     * object name, and the response body is never read.
     */
    fun uploadFile(
        path: String,
        type: String,
        uploadSignaBean: UploadSignaBean,
        uploadData: (progress: Progress) -> Unit = {},
        uploadSuccess: (url: String) -> Unit,
        uploadError: (error:Throwable) -> Unit = {}
    ) {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        // The object name is the key prefix, the date, an underscore, a random UUID and the text
        // after the last slash of type. For example, type "image/png" gives a name ending in
        // "_<uuid>.png", and a type with no slash is used whole as the extension.
        val fileName = uploadSignaBean.key + simpleDateFormat.format(Date())+"_"+
                generateUUID() + "." + type.substringAfterLast("/")


        viewModelScope.launch {
            // content:// paths on Android 10+ are read through the content resolver
            if (checkedAndroidQ()  && path.startsWith("content:")){

                RxHttp.postForm(uploadSignaBean.host)
                    .addPart(appContext, "file", Uri.parse(path))
                    .add("key",fileName)
                    .add("policy",uploadSignaBean.policy)
                    .add("OSSAccessKeyId",uploadSignaBean.accessid)
                    .add("success_action_status",200)
                    .add("signature", uploadSignaBean.signature)
                    .toFlow<String>()
                    .onProgress {
                        uploadData(it)
                    }
                    .catch {
                        uploadError(it)
                    }
                    .collect { response ->
                        uploadSuccess ( uploadSignaBean.host + fileName)
                    }
            }else{
                val file = File(path)
                // A local path with no file behind it ends the upload with the error callback.
                if (!file.exists()) {
                    uploadError(FileNotFoundException(path))
                    return@launch
                }
                // This builds the same form as the content branch, but the part is read from the
                // file on disk.
                RxHttp.postForm(uploadSignaBean.host)
                    .addFile("file", file)
                    .add("key",fileName)
                    .add("policy",uploadSignaBean.policy)
                    .add("OSSAccessKeyId",uploadSignaBean.accessid)
                    .add("success_action_status",200)
                    .add("signature", uploadSignaBean.signature)
                    .toFlow<String>()
                    .onProgress {
                        uploadData(it)
                    }
                    .catch {
                        uploadError(it)
                    }
                    .collect { response ->
                        uploadSuccess.invoke ( uploadSignaBean.host + fileName )
                    }
            }
        }

    }

    private fun checkedAndroidQ(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    /**
     * Fills a 36-character template: each x becomes a random hex digit, and y becomes 8, 9, a or
     * b, because nextInt(4) + 8 gives 8 to 11. The dashes and the 4 are copied unchanged.
     */
    fun generateUUID(): String {
        val uuid = StringBuilder(36)
        val random = Random()
        for (i in 0..35) {
            val c = "xxxxxxxx-xxxx-4xxx-yxxx-xxxxxxxxxxxx"[i]
            when (c) {
                'x' -> {
                    uuid.append("0123456789abcdef"[random.nextInt(16)])
                }
                'y' -> {
                    uuid.append("0123456789abcdef"[random.nextInt(4) + 8])
                }
                else -> {
                    uuid.append(c)
                }
            }
        }
        return uuid.toString()
    }


}

package com.wc.bot.lib_base.ext

import androidx.lifecycle.viewModelScope
import com.wc.bot.lib_base.base.BaseViewModel
import com.wc.bot.lib_base.net.LoadStatusEntity
import com.wc.bot.lib_base.net.LoadingDialogEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import rxhttp.wrapper.exception.ParseException
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * One request for rxHttpRequest. Each value can be set as a property or with its setter call.
 */
class HttpRequestDsl {

    /**
     * The request itself; this is the request's scope, so parallel calls can be started in it.
     */
    var onRequest: suspend CoroutineScope.() -> Unit = {}

    /**
     * 0 = no loading, 1 = loading dialog, 2 = loading page in the layout.
     */
    var loadingType = 0

    /**
     * Shown only by the loadingType 1 dialog.
     */
    var loadingMessage = "请求网络中..."

    /**
     * Names the request (usually its path), so a view can tell results apart.
     */
    var requestCode = ""

    /**
     * Whether this loads the first page (refresh) rather than the next one.
     */
    var isRefreshRequest = false

    /**
     * Same value as isRefreshRequest under the name used by the setter call.
     */
    var refreshRequest: Boolean
        get() = isRefreshRequest
        @JvmName("setRefreshRequestValue")
        set(value) {
            isRefreshRequest = value
        }

    /**
     * Each setter function needs its own JvmName: the property setter of the same name has the
     * same JVM signature.
     */
    @JvmName("setOnRequestBlock")
    fun setOnRequest(block: suspend CoroutineScope.() -> Unit) {
        onRequest = block
    }

    @JvmName("setLoadingTypeValue")
    fun setLoadingType(type: Int) {
        loadingType = type
    }

    @JvmName("setRequestCodeValue")
    fun setRequestCode(code: String) {
        requestCode = code
    }

    @JvmName("setRefreshRequestFlag")
    fun setRefreshRequest(refresh: Boolean) {
        isRefreshRequest = refresh
    }
}

/**
 * Runs a request on the view model's scope and reports it through loadingChange: loading shown
 * and hidden by loadingType, then success, the empty first page (parser code "99999") or the error.
 */
fun BaseViewModel.rxHttpRequest(requestDslClass: HttpRequestDsl.() -> Unit) {
    // The DSL block runs at once on the caller's thread, before anything is launched.
    val httpRequestDsl = HttpRequestDsl().apply(requestDslClass)
    viewModelScope.launch {
        if (httpRequestDsl.loadingType != 0) {
            // viewModelScope runs on the main thread, which setting LiveData.value requires.
            loadingChange.loading.value = httpRequestDsl.loadingEntity(true, this)
        }
        try {
            // A failing parallel call fails this inner scope only, so it is caught here.
            coroutineScope { httpRequestDsl.onRequest.invoke(this) }
            // Type 1 hides the dialog, type 2 swaps the loading page for the content, type 0 posts
            // nothing.
            if (httpRequestDsl.loadingType == 1) loadingChange.loading.value = httpRequestDsl.loadingEntity(false, this)
            if (httpRequestDsl.loadingType == 2) loadingChange.showSuccess.value = true
        } catch (throwable: Throwable) {
            // The dialog is hidden before the error or empty result is posted.
            if (httpRequestDsl.loadingType == 1) loadingChange.loading.value = httpRequestDsl.loadingEntity(false, this)
            // The error code is the ParseException code as a number, e.g. "401" gives 401; a
            // non-numeric code or any other throwable gives -1.
            val loadStatus = LoadStatusEntity(
                httpRequestDsl.requestCode,
                throwable,
                if (throwable is ParseException) throwable.errorCode.toIntOrNull() ?: -1 else -1,
                when (throwable) {
                    is ParseException -> throwable.message ?: ""
                    is SocketTimeoutException -> "网络连接超时"
                    is IOException -> "网络连接异常"
                    else -> throwable.message ?: "请求失败"
                },
                httpRequestDsl.isRefreshRequest,
                httpRequestDsl.loadingType
            )
            // Compared as text, so only the exact string "99999" counts as an empty page.
            if (throwable is ParseException && throwable.errorCode == "99999") {
                loadingChange.showEmpty.value = loadStatus
            } else {
                loadingChange.showError.value = loadStatus
            }
        }
    }
}

/**
 * scope is the launched coroutine's scope, not viewModelScope.
 */
private fun HttpRequestDsl.loadingEntity(isShow: Boolean, scope: CoroutineScope) =
    LoadingDialogEntity(loadingType, loadingMessage, isShow, requestCode, scope)

/*
 * asyncGet and asyncPost turn every param into a query parameter or a form field through toString,
 * then share enqueue. enqueue reports the body text on success and an IOException on a network
 * failure or a non-2xx status. download registers its call in downloadCalls under the url and
 * calls onStart. On a response it streams the body to path/fileName through save, reporting
 * progress along the way; the entry is removed when the call fails or finishes, and cancelDownload
 * removes and cancels it.
 */
package com.mb.bot.app.update

import android.os.Handler
import android.os.Looper
import com.xuexiang.xupdate.proxy.IUpdateHttpService
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * XUpdate's network backend on OkHttp. Every callback is delivered on the main thread; a running
 * download can be cancelled by its url.
 */
class OKHttpUpdateHttpService : IUpdateHttpService {
    /**
     * One client serves every request; OkHttp's read timeout applies to each read, so a slow but
     * steady download is not cut off by it.
     */
    private val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .build()
    /**
     * Keyed by url, so starting a second download of the same url replaces the first entry in the
     * map.
     */
    private val downloadCalls = ConcurrentHashMap<String, Call>()
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun asyncGet(url: String, params: Map<String, Any>, callBack: IUpdateHttpService.Callback) {
        val httpUrl = url.toHttpUrl().newBuilder().apply {
            params.forEach { (key, value) -> addQueryParameter(key, value.toString()) }
        }.build()
        enqueue(Request.Builder().url(httpUrl).get().build(), callBack)
    }

    override fun asyncPost(url: String, params: Map<String, Any>, callBack: IUpdateHttpService.Callback) {
        val body = FormBody.Builder().apply {
            params.forEach { (key, value) -> add(key, value.toString()) }
        }.build()
        enqueue(Request.Builder().url(url).post(body).build(), callBack)
    }

    private fun enqueue(request: Request, callBack: IUpdateHttpService.Callback) {
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { callBack.onError(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (it.isSuccessful) {
                        // A null body still counts as success and is reported as an empty string.
                        val result = it.body?.string() ?: ""
                        mainHandler.post { callBack.onSuccess(result) }
                    } else {
                        // A non-2xx response, e.g. 404, reaches onError as IOException("HTTP 404")
                        // and its body is not read.
                        val error = IOException("HTTP ${it.code}")
                        mainHandler.post { callBack.onError(error) }
                    }
                }
            }
        })
    }

    override fun download(
        url: String,
        path: String,
        fileName: String,
        callback: IUpdateHttpService.DownloadCallback
    ) {
        val call = okHttpClient.newCall(Request.Builder().url(url).build())
        downloadCalls[url] = call
        // Unlike the other callbacks, onStart is not posted through the handler; it runs on the
        // calling thread before the call is enqueued.
        callback.onStart()
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                downloadCalls.remove(url)
                mainHandler.post { callback.onError(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // save runs inside use, so the response is closed even when save throws; that
                    // IOException lands in the catch below.
                    val file = response.use { save(it, File(path, fileName), callback) }
                    mainHandler.post { callback.onSuccess(file) }
                } catch (e: IOException) {
                    mainHandler.post { callback.onError(e) }
                } finally {
                    downloadCalls.remove(url)
                }
            }
        })
    }

    /**
     * Writes the body to file, reporting progress (0-1) each time the whole percentage changes.
     */
    private fun save(response: Response, file: File, callback: IUpdateHttpService.DownloadCallback): File {
        if (!response.isSuccessful) {
            throw IOException("HTTP ${response.code}")
        }
        val body = response.body ?: throw IOException("empty body")
        // contentLength is -1 when the length is unknown; the total > 0 check then skips all
        // progress reports.
        val total = body.contentLength()
        file.parentFile?.mkdirs()
        body.byteStream().use { input ->
            FileOutputStream(file).use { output ->
                val buffer = ByteArray(8192)
                var sum = 0L
                var lastPercent = -1
                var len = input.read(buffer)
                while (len != -1) {
                    output.write(buffer, 0, len)
                    sum += len
                    // Posts only when the whole percentage changes. With total 1,000,000, the
                    // first 8,192-byte read gives 819,200 / 1,000,000 = 0, which differs from -1,
                    // so 0.008192 is posted. The next post comes at the first read that takes sum
                    // to 10,000 or more.
                    if (total > 0 && (sum * 100 / total).toInt() != lastPercent) {
                        lastPercent = (sum * 100 / total).toInt()
                        val progress = sum.toFloat() / total
                        mainHandler.post { callback.onProgress(progress, total) }
                    }
                    len = input.read(buffer)
                }
            }
        }
        return file
    }

    override fun cancelDownload(url: String) {
        // Does nothing for a url with no registered download.
        downloadCalls.remove(url)?.cancel()
    }
}

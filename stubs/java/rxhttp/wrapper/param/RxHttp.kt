// Stand-in for rxhttp 3.x's generated RxHttp class and its toAwaitResponse extension (not served).
// Requests go through the client given to RxHttpPlugins.init. What the generated code takes from
// @DefaultDomain and @Parser(name = "Response") is named here directly: relative paths are joined
// to NetUrl.DEV_URL (read per request) and toAwaitResponse parses with the app's ResponseParser.
package rxhttp.wrapper.param

import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mb.bot.app.api.NetUrl
import com.mb.bot.app.api.ResponseParser
import java.io.File
import java.io.IOException
import java.net.URLConnection
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import okio.source
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.parse.TypeParser

class RxHttp private constructor(private val url: String, private val kind: Int) {
    private val params = LinkedHashMap<String, Any?>()
    private val elements = ArrayList<Any?>()
    private val parts = ArrayList<MultipartBody.Part>()
    private var readTimeoutMillis = 0

    /** A JSON field, a form field, or a query parameter for GET; null values are left out. */
    fun add(key: String, value: Any?) = apply { params[key] = value }

    /** An element of a JSON array body. */
    fun add(element: Any?) = apply { elements.add(element) }

    fun addFile(key: String, file: File) = apply {
        val type = URLConnection.guessContentTypeFromName(file.name)?.toMediaTypeOrNull()
        parts += MultipartBody.Part.createFormData(key, file.name, file.asRequestBody(type))
    }

    fun addPart(context: Context, key: String, uri: Uri) = apply {
        val resolver = context.contentResolver
        parts += MultipartBody.Part.createFormData(key, uri.lastPathSegment, object : RequestBody() {
            override fun contentType() = resolver.getType(uri)?.toMediaTypeOrNull()
            override fun contentLength() = resolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: -1L
            override fun writeTo(sink: BufferedSink) {
                resolver.openInputStream(uri)!!.source().use { sink.writeAll(it) }
            }
        })
    }

    fun readTimeout(millis: Int) = apply { readTimeoutMillis = millis }

    fun <T> toAwait(parser: TypeParser<T>): Await<T> = object : Await<T> {
        override suspend fun await(): T = runInterruptible(Dispatchers.IO) { execute(null).use { parser.onParse(it) } }
    }

    /** Runs the request; a non-2xx status is an IOException. Upload progress goes to [progress]. */
    fun execute(progress: ((Progress) -> Unit)?): Response {
        var client = RxHttpPlugins.okHttpClient
        if (readTimeoutMillis > 0) {
            client = client.newBuilder().readTimeout(readTimeoutMillis.toLong(), TimeUnit.MILLISECONDS).build()
        }
        var body = body()
        if (body != null && progress != null) body = ProgressRequestBody(body, progress)
        val response = client.newCall(Request.Builder().url(fullUrl()).method(if (kind == GET) "GET" else "POST", body).build()).execute()
        // A non-2xx status throws a plain IOException carrying the code and URL, unlike rxhttp,
        // which throws its HttpStatusCodeException. Code that tests for that type will not see it
        // here.
        if (!response.isSuccessful) {
            response.close()
            throw IOException("HTTP ${response.code} ${response.request.url}")
        }
        return response
    }

    private fun fullUrl(): String {
        val full = if (url.startsWith("http://") || url.startsWith("https://")) url
        else NetUrl.DEV_URL.removeSuffix("/") + "/" + url.removePrefix("/")
        if (kind != GET) return full
        val builder = full.toHttpUrl().newBuilder()
        params.forEach { (key, value) -> if (value != null) builder.addQueryParameter(key, value.toString()) }
        return builder.build().toString()
    }

    private fun body(): RequestBody? = when (kind) {
        JSON -> Gson().toJson(params).toRequestBody(JSON_TYPE)
        JSON_ARRAY -> Gson().toJson(elements).toRequestBody(JSON_TYPE)
        FORM -> if (parts.isEmpty()) {
            FormBody.Builder().apply { params.forEach { (k, v) -> if (v != null) add(k, v.toString()) } }.build()
        } else {
            MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                params.forEach { (k, v) -> if (v != null) addFormDataPart(k, v.toString()) }
                parts.forEach { addPart(it) }
            }.build()
        }
        else -> null
    }

    private class ProgressRequestBody(val body: RequestBody, val progress: (Progress) -> Unit) : RequestBody() {
        override fun contentType(): MediaType? = body.contentType()
        override fun contentLength() = body.contentLength()
        override fun writeTo(sink: BufferedSink) {
            val total = contentLength()
            val counting = object : ForwardingSink(sink) {
                var written = 0L
                override fun write(source: Buffer, byteCount: Long) {
                    super.write(source, byteCount)
                    written += byteCount
                    progress(Progress.of(written, total))
                }
            }.buffer()
            body.writeTo(counting)
            counting.flush()
        }
    }

    companion object {
        private const val GET = 0
        private const val JSON = 1
        private const val JSON_ARRAY = 2
        private const val FORM = 3
        private val JSON_TYPE = "application/json; charset=utf-8".toMediaType()

        /** Both RxHttp.get(url) and RxHttp[url]. */
        operator fun get(url: String) = RxHttp(url, GET)
        fun postJson(url: String) = RxHttp(url, JSON)
        fun postJsonArray(url: String) = RxHttp(url, JSON_ARRAY)
        fun postForm(url: String) = RxHttp(url, FORM)
    }
}

/** The {code,msg,data} answer unwrapped by the app's ResponseParser. */
inline fun <reified T : Any> RxHttp.toAwaitResponse(): Await<T> =
    toAwait(ResponseParser<T>(object : TypeToken<T>() {}.type))

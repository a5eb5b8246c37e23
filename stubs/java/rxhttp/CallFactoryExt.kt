// Stand-in for rxhttp 3.x's terminal extensions (not served): toAwait, toFlow, toDownloadFlow and Await.async.
package rxhttp

import android.net.Uri
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import okio.buffer
import okio.sink
import rxhttp.wrapper.callback.UriFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.coroutines.CallFlow
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.convert

/** The body read as T (a String as it is, anything else by Gson). */
inline fun <reified T> RxHttp.toAwait(): Await<T> = toAwait(TypeParser<T>(object : TypeToken<T>() {}.type))

inline fun <reified T> RxHttp.toFlow(): CallFlow<T> {
    val type = object : TypeToken<T>() {}.type
    return CallFlow(this) { response, _ -> convert(response, type) }
}

/** Writes the body to the Uri the factory gives for the response, and emits that Uri. */
fun RxHttp.toDownloadFlow(factory: UriFactory): CallFlow<Uri> = CallFlow(this) { response, progress ->
    val uri = factory.insert(response)
    val body = response.body!!
    val total = body.contentLength()
    var done = 0L
    factory.context.contentResolver.openOutputStream(uri)!!.sink().buffer().use { out ->
        while (true) {
            val read = body.source().read(out.buffer, 8192)
            if (read == -1L) break
            out.emitCompleteSegments()
            done += read
            progress(Progress.of(done, total))
        }
    }
    uri
}

fun <T> Await<T>.async(scope: CoroutineScope): Deferred<T> {
    val request = this
    return scope.async { request.await() }
}

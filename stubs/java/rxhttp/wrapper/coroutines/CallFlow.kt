// Stand-in for rxhttp 3.x CallFlow and onProgress (not served): runs the request when collected,
// reporting upload/download progress to the collector before the result.
package rxhttp.wrapper.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runInterruptible
import okhttp3.Response
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.param.RxHttp

class CallFlow<T>(
    private val rxHttp: RxHttp,
    private val read: (Response, (Progress) -> Unit) -> T
) {
    fun onProgress(progress: suspend (Progress) -> Unit): Flow<T> = flow {
        val progresses = Channel<Progress>(Channel.CONFLATED)
        val result = coroutineScope {
            val call = async(Dispatchers.IO) {
                try {
                    runInterruptible {
                        val listener: (Progress) -> Unit = { progresses.trySend(it) }
                        rxHttp.execute(listener).use { read(it, listener) }
                    }
                } finally {
                    progresses.close()
                }
            }
            for (p in progresses) progress(p)
            call.await()
        }
        emit(result)
    }
}

/** ReportViewModel imports onProgress by name; it is CallFlow's own member. */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun <T> CallFlow<T>.onProgress(progress: suspend (Progress) -> Unit): Flow<T> = onProgress(progress)

// Stand-in for rxhttp's UriFactory (not served): gives the Uri a download is written to.
package rxhttp.wrapper.callback

import android.content.Context
import android.net.Uri
import okhttp3.Response

abstract class UriFactory(@JvmField val context: Context) {
    abstract fun insert(response: Response): Uri
}

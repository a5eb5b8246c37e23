// Stand-in for rxhttp's ParseException (not served): a response that could not be turned into data,
// carrying the server's code.
package rxhttp.wrapper.exception

import java.io.IOException
import okhttp3.Response

class ParseException(code: String, msg: String?, response: Response?) : IOException(msg) {
    val errorCode: String = code
}

// Stand-in for rxhttp's convertTo (not served): reads a response body as R<types...> with Gson.
package rxhttp.wrapper.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.Response

inline fun <reified R> Response.convertTo(vararg types: Type): R =
    convert(this, TypeToken.getParameterized(R::class.java, *types).type)

/** A String target gets the body as it is; any other type is parsed from JSON. */
@Suppress("UNCHECKED_CAST")
fun <R> convert(response: Response, type: Type): R {
    val body = response.body!!.string()
    return if (type == String::class.java) body as R else Gson().fromJson(body, type)
}

// Stand-in for rxhttp 3.x TypeParser (not served): turns a response into T; by default the body
// read as T (see convert).
package rxhttp.wrapper.parse

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.utils.convert

open class TypeParser<T> {
    protected val types: Array<Type>

    /** For a subclass that names T in its supertype. */
    protected constructor() {
        types = arrayOf((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0])
    }

    constructor(type: Type) {
        types = arrayOf(type)
    }

    open fun onParse(response: Response): T = convert(response, types[0])
}

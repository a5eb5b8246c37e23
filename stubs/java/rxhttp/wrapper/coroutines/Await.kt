// Stand-in for rxhttp 3.x Await (not served): a request that runs when awaited.
package rxhttp.wrapper.coroutines

interface Await<T> {
    suspend fun await(): T
}

// Stand-in for rxhttp 3.x RxHttpPlugins (not served): holds the OkHttp client every request goes through.
package rxhttp

import okhttp3.OkHttpClient

object RxHttpPlugins {
    /**
     * Reading this before init throws here, whereas rxhttp falls back to a default client.
     */
    lateinit var okHttpClient: OkHttpClient
        private set

    fun init(okHttpClient: OkHttpClient): RxHttpPlugins {
        this.okHttpClient = okHttpClient
        return this
    }
}

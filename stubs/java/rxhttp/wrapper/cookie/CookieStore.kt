// Stand-in for rxhttp's CookieStore (not served): a cookie jar kept in a directory, one file per host.
package rxhttp.wrapper.cookie

import java.io.File
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class CookieStore(private val directory: File) : CookieJar {

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val kept = stored(url).filter { old ->
            cookies.none { it.name == old.name && it.domain == old.domain && it.path == old.path }
        } + cookies
        directory.mkdirs()
        File(directory, url.host).writeText(kept.joinToString("\n"))
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> = stored(url).filter { it.matches(url) }

    private fun stored(url: HttpUrl): List<Cookie> {
        val file = File(directory, url.host)
        if (!file.exists()) return emptyList()
        val now = System.currentTimeMillis()
        return file.readLines().mapNotNull { Cookie.parse(url, it) }.filter { it.expiresAt > now }
    }
}

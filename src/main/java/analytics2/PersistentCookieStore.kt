/*
 * Wraps another CookieStore and saves one "rp" cookie, with its URI, in SharedPreferences so that
 * construction can restore it into the wrapped store. All other cookies live only in the delegate.
 * From API level S on, the cookie goes through SerializableCookie both ways; on earlier levels it
 * is stored as a plain HttpCookie.
 */
package analytics2

import android.content.Context
import android.os.Build
import com.google.gson.Gson
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI

internal class PersistentCookieStore(
    private val delegate: CookieStore,
    baseUrl: String,
    context: Context
) : CookieStore {

    private val preferences = context.getSharedPreferences("rakuten_analytics_cookie_store", Context.MODE_PRIVATE)

    private val gson = Gson()

    internal var hostFilterEnabled = true

    /**
     * URI.create throws on a malformed baseUrl, so construction fails. A URL without a host leaves
     * this null.
     */
    private val host: String? = URI.create(baseUrl).host

    init {
        val cookie = preferences.getString("rp_cookie", null)
        val uri = preferences.getString("rp_cookie_URL", null)

        // Restore runs only when both keys are present. Any parse or add failure is swallowed, and
        // the store starts without the rp cookie.
        if (cookie != null && uri != null) {
            try {
                val httpCookie = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    gson.fromJson(cookie, SerializableCookie::class.java).httpCookie
                } else {
                    gson.fromJson(cookie, HttpCookie::class.java)
                }
                delegate.add(URI.create(uri), httpCookie)
            } catch (ignored: Exception) {

            }
        }

    }

    override fun add(uri: URI, cookie: HttpCookie) {
        // Each rp add overwrites the saved pair, so only the latest one is restored.
        if (cookie.name.equals("rp", true)) {
            preferences.edit().putString("rp_cookie_URL", uri.toString())
                .putString("rp_cookie", if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) gson.toJson(SerializableCookie(cookie)) else gson.toJson(cookie))
                .apply()
        }
        delegate.add(uri, cookie)
    }

    override fun getCookies(): MutableList<HttpCookie> {
        return delegate.cookies
    }

    override fun getURIs(): MutableList<URI> {
        return delegate.urIs
    }

    override fun remove(uri: URI, cookie: HttpCookie): Boolean {
        if (cookie.name.equals("rp", true)) {
            preferences.edit().remove("rp_cookie").remove("rp_cookie_URL").apply()
        }
        return delegate.remove(uri, cookie)
    }

    override fun removeAll(): Boolean {
        // Clears every key in this preferences file, not just the rp entries.
        preferences.edit().clear().apply()
        return delegate.removeAll()
    }

    override fun get(uri: URI): MutableList<HttpCookie> {
        val cookies = delegate.get(uri)
        // hostFilterEnabled starts true; the init provider sets it from SetRatCookiesGlobally.
        return if (!hostFilterEnabled && uri.host != host) {
            cookies.filter {
                !it.name.equals("rp", true) && !it.name.equals("rat_v", true)
            }.toMutableList()
        } else {
            cookies
        }
    }
}

/*
 * Sets up process-wide cookie handling for analytics: construction wraps the current default
 * cookie store in a PersistentCookieStore and installs an AnalyticsCookieManager around it as the
 * default CookieHandler. findRpCookie then reads the "rp" cookie for baseUrl back through whatever
 * default handler is installed.
 */
package analytics2

import android.annotation.SuppressLint
import android.content.Context
import hh.b_2
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.HttpCookie
import java.net.URI
import kotlin.coroutines.CoroutineContext

@SuppressLint("StaticFieldLeak")
internal class AnalyticsClient(
    context: Context,
    val baseUrl: String
) {

    companion object {
        private var sharedInstance: AnalyticsClient? = null

        /**
         * Gets the "rp" cookie stored for the client's base URL from the cookie store.
         */
        @JvmStatic
        fun findRpCookie(client: AnalyticsClient): HttpCookie? {
            (CookieHandler.getDefault() as? CookieManager)?.let {
                try {
                    // URI.create throws IllegalArgumentException for a malformed baseUrl; that is
                    // caught below, so the method falls through to null. The name match ignores
                    // case.
                    val cookies: MutableList<HttpCookie> = it.cookieStore.get(URI.create(client.baseUrl))
                    return cookies.find { cookie -> cookie.name.equals("rp", true) }
                } catch (e: IllegalArgumentException) {
                    DebugConfig().b("Failed to create URI from the given url", e)
                }
            }
            return null
        }
    }


    private val httpClient: CommentUiState

    private val cookieManager: AnalyticsCookieManager

    internal val coroutineContext: CoroutineContext

    init {
        // Reusing the existing default store, when there is one, keeps cookies already gathered;
        // otherwise a fresh in-memory store is used.
        val cookieStore = (CookieHandler.getDefault() as? CookieManager)?.cookieStore ?: CookieManager().cookieStore
        val cookieJar = PersistentCookieStore(cookieStore, baseUrl, context)
        cookieManager = AnalyticsCookieManager(cookieJar, CookiePolicy.ACCEPT_ORIGINAL_SERVER)

        coroutineContext = (b_2.b)

        // This must come after the old default is read above, because from here on the default
        // handler is this manager.
        CookieHandler.setDefault(cookieManager)

        httpClient = CommentUiState(baseUrl, 10000, true)
    }
}

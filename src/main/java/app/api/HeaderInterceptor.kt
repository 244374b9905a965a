/*
 * Adds the user agent, optional Authorization, app version and the device's current language code
 * to every outgoing request. Each header() call replaces any value the request already had under
 * that name.
 */
package app.api

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.Locale

class HeaderInterceptor(
    private val userAgent: String,
    private val authorization: String?
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()

        builder.header("User-Agent", userAgent)

        // Local copy lets the compiler smart-cast the nullable property.
        val authorization = this.authorization
        if (authorization != null) {
            builder.header("Authorization", authorization)
        }

        builder.header("X-Fril-Version", "8.38.0")
        builder.header("Accept-Language", Locale.getDefault().getLanguage())

        return chain.proceed(builder.build())
    }
}

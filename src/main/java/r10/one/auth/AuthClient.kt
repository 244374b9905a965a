/*
 * Holds one shared Ktor HTTP client on the OkHttp engine; it is built lazily on first access and
 * configured through AuthHttpClientConfig's invoke.
 */
package r10.one.auth

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import support.Throttle

class AuthClient {
    companion object {
        val instance: HttpClient by lazy {
            val httpConfig = AuthHttpClientConfig.instance
            HttpClient(OkHttp) {
                httpConfig.invoke(this)
            }
        }
    }

    var serviceUrl: String? = null

    var serviceId: String? = null

    private val throttle = Throttle(false, 300)
}

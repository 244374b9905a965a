/*
 * Describes a request as a message with headers plus method, URL and attributes, and as a
 * coroutine scope.
 */
package http.request

import io.ktor.http.HttpMessage
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.util.Attributes
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

interface HttpRequestContext : HttpMessage, CoroutineScope {
    override val coroutineContext: CoroutineContext
    val method: HttpMethod
    val url: Url
    val attributes: Attributes
}

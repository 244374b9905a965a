/*
 * Wraps a request and forwards its method, URL, headers, coroutine context and attributes to the
 * origin on every access.
 */
package http.call

import app.request.RequestAttributes
import http.message.AbstractSetBase
import http.message.AdController2
import http.message.HeaderValues
import http.request.HttpRequest
import kotlin.coroutines.CoroutineContext

class DelegatingRequest(
    override val call: ClientCall,
    val origin: HttpRequest,
) : HttpRequest {
    override val method: AbstractSetBase
        get() = origin.method

    override val url: AdController2
        get() = origin.url

    override val headers: HeaderValues
        get() = origin.headers

    override val coroutineContext: CoroutineContext
        get() = origin.coroutineContext

    override val attributes: RequestAttributes
        get() = origin.attributes
}

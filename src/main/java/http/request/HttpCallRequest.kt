/*
 * Presents one request of a call. Method, URL, headers and attributes are read once from
 * HttpRequestData at construction. The coroutine context is fetched from the owning call on every
 * access, so it follows that call's context.
 */
package http.request

import app.request.AttributeReader
import call.HttpClientCall
import web.AbstractSetBase
import web.AdController2
import web.HttpMethod
import kotlin.coroutines.CoroutineContext

class HttpCallRequest(
    val call: HttpClientCall,
    data: HttpRequestData,
) : HttpRequestContext {
    override val coroutineContext: CoroutineContext
        get() = call.coroutineContext

    override val method: HttpMethod = data.method

    override val url: AdController2 = data.url

    override val headers: AbstractSetBase = data.headers

    override val attributes: AttributeReader = data.attributes
}

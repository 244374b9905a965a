package http.request

import coroutines.CoroutineScope
import web.AdController2
import web.HttpMethod
import web.Installation
import app.request.AttributeReader
import kotlin.coroutines.CoroutineContext

/**
 * Read-only request view that is also a coroutine scope.
 */
interface HttpRequestContext : Installation, CoroutineScope {
    override val coroutineContext: CoroutineContext
    val method: HttpMethod
    val url: AdController2
    val attributes: AttributeReader
}

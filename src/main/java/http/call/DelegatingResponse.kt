/*
 * Wraps a response so it reports the new call and substituted content, while status, version,
 * headers and times come from the origin.
 */
package http.call

import calendar.gmt.GMTDate
import http.message.AbstractSetBase
import http.message.AdEventSink
import http.message.HttpStatus
import http.response.HttpResponse
import io.ktor.utils.io.r_2
import kotlin.coroutines.CoroutineContext

class DelegatingResponse(
    override val call: ClientCall,
    override val content: r_2,
    val origin: HttpResponse,
) : HttpResponse() {
    /**
     * Read once, at construction time, unlike the other forwarded values, which read the origin on
     * each access.
     */
    override val coroutineContext: CoroutineContext = origin.coroutineContext

    override val requestTime: GMTDate
        get() = origin.requestTime

    override val responseTime: GMTDate
        get() = origin.responseTime

    override val status: HttpStatus
        get() = origin.status

    override val version: AdEventSink
        get() = origin.version

    override val headers: AbstractSetBase
        get() = origin.headers
}

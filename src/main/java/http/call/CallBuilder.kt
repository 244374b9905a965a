/*
 * Builds a new ClientCall whose request and response wrap this call's own, with the response body
 * replaced by the given content.
 */
package http.call

import http.clientcall.HttpClientCall
import io.ktor.utils.io.r_2

fun HttpClientCall.buildClientCall(content: r_2): ClientCall {
    // The call is made first so both wrappers can point back to it.
    val call = ClientCall(client)
    call.request =
        DelegatingRequest(
            call = call,
            origin = request,
        )

    call.response =
        DelegatingResponse(
            call = call,
            content = content,
            origin = response,
        )
    return call
}

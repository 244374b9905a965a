/*
 * Appends an Authorization header to a RequestBuilder only when a value is given.
 */
package http.request

fun RequestBuilder.setAuthorization(authorization: String?) {
    if (authorization != null) {
        headers.append("Authorization", authorization)
    }
}

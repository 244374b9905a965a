/*
 * Parses a URL string into the builder's URL, replacing its parts.
 */
package http.request

import io.ktor.http.takeFrom

fun RequestBuilder.setUrl(urlString: String) {
    url.takeFrom(urlString)
}

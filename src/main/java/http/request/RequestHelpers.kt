package http.request

import web.parseUrl

/**
 * Updates url in place; parsing rules are those of parseUrl.
 */
fun RequestBuilder.setUrl(urlString: String) {
    url.parseUrl(urlString)
}

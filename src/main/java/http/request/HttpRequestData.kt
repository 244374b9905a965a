/*
 * Bundles the parts of an outgoing request: URL, method, headers, body, execution context and
 * attributes. The installed plugins are looked up in the attribute map under
 * ClientAttributes.pluginsKey.
 */
package http.request

import app.content.OutgoingContent
import app.request.Attributes
import coroutines.OutletItem
import engine.ClientAttributes
import engine.HttpClientPlugin
import io.ktor.client.plugins.u_2
import web.AdController2
import web.Draft
import web.HttpMethod

class HttpRequestData(
    val url: AdController2,
    val method: HttpMethod,
    val headers: Draft,
    val body: OutgoingContent,
    val executionContext: OutletItem,
    val attributes: Attributes
) {
    /**
     * Taken once at construction from the keys of the plugin map; empty when no map is stored, and
     * later attribute changes are not reflected.
     */
    val capabilities: Set<HttpClientPlugin<*>> =
        attributes.getOrNull(ClientAttributes.pluginsKey)?.keys ?: emptySet()

    // Looks up the value stored for the key u_2.d, or null if there is none.
    fun getCapabilityOrNull(): Any? {
        val key = u_2.d
        return attributes.getOrNull(ClientAttributes.pluginsKey)?.get(key)
    }

    /**
     * Shows only URL and method, leaving headers and body out of the text.
     */
    override fun toString(): String = "HttpRequestData(url=$url, method=$method)"
}

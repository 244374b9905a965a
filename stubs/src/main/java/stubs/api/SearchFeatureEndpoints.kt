package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's search top features (app.history.SearchFeaturesFetcher):
 * GET /api/v4/features answers the sections in contents, in their order.
 */
class SearchFeatureEndpoints {
    data class Item(val imageUrl: String?, val title: String?, val url: String, val external: Boolean = false)

    data class Section(val type: String, val title: String, val items: List<Item>, val moreText: String? = null, val moreUrl: String? = null)

    val contents = mutableListOf<Section>()

    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/v4/features") { ex -> features(ex) }
    }

    private fun features(ex: HttpExchange) {
        val (status, reply) = if (ex.requestMethod != "GET") {
            405 to errorBody("Method not allowed")
        } else {
            200 to mapOf("contents" to synchronized(this) { contents.toList() }.map { section ->
                mapOf("type" to section.type, "title" to section.title, "subtitle" to null,
                    "items" to section.items.map { mapOf("image_url" to it.imageUrl, "title" to it.title, "label" to null, "text" to null,
                        "url" to it.url, "open_with_external_browser" to it.external, "type" to null) },
                    "more" to section.moreUrl?.let { mapOf("text" to section.moreText.orEmpty(), "url" to it) })
            })
        }
        ex.sendJson(gson, status, reply)
    }
}

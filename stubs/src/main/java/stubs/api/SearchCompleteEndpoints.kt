package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's keyword suggestions (app.history.SuggestRepository): the server
 * knows a list of suggestions and answers those whose query starts with the typed text (case
 * ignored), in the list's order; an empty query answers none.
 */
class SearchCompleteEndpoints {
    /** One suggestion: type is "query", "brand", "query_brand" or "query_category". */
    data class Complete(val type: String, val query: String, val url: String, val subQuery: String? = null)

    /** Every suggestion that the server knows. */
    val completes = mutableListOf<Complete>()

    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/v4/items/search/completes") { ex -> answer(ex) }
    }

    private fun answer(ex: HttpExchange) {
        val query = ex.query()["query"].orEmpty()
        val (status, body) = synchronized(this) {
            if (ex.requestMethod != "GET") {
                405 to errorBody("Method not allowed")
            } else {
                val matches = if (query.isEmpty()) emptyList() else completes.filter { it.query.startsWith(query, ignoreCase = true) }
                200 to mapOf(
                    "result" to true,
                    "complete_suggestions" to matches.map {
                        mapOf("type" to it.type, "query" to it.query, "url" to it.url, "sub_query" to it.subQuery)
                    },
                )
            }
        }
        ex.sendJson(gson, status, body)
    }
}

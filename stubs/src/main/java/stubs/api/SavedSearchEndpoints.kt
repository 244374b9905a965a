package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's saved search endpoints (app.history.SearchConditionRepositoryImpl),
 * kept in memory:
 * - GET /api/v3/saved_searches: the signed-in user's saved searches.
 * - PUT /api/v3/saved_searches/{id} (form notification_frequency): sets one search's notification
 *   frequency, 0 meaning off; an unknown id answers 404.
 * - POST /api/v3/saved_searches (form query, notification_frequency, the filter fields): saves a new
 *   search under the next id (the client checks its limit of 30 itself); its non-empty filter fields
 *   are answered back with it, id lists as number lists.
 * - DELETE /api/v3/saved_searches/{id}: removes one search; an unknown id answers 404.
 */
class SavedSearchEndpoints {
    /** One saved search: its keyword, notification frequency (0 off, 1 or 2) and filter fields (brand_ids, max...). */
    data class SavedSearch(val id: Long, val query: String?, var notificationFrequency: Int, val filters: Map<String, Any> = emptyMap())

    val searches = mutableListOf<SavedSearch>()

    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/v3/saved_searches") { ex ->
            val id = ex.requestURI.path.removePrefix("/api/v3/saved_searches").trim('/')
            when {
                id.isEmpty() && ex.requestMethod == "GET" -> ex.sendJson(gson, 200, list())
                id.isNotEmpty() && ex.requestMethod == "PUT" -> update(ex, id.toLongOrNull())
                id.isEmpty() && ex.requestMethod == "POST" -> create(ex)
                id.isNotEmpty() && ex.requestMethod == "DELETE" -> delete(ex, id.toLongOrNull())
                else -> ex.sendJson(gson, 405, errorBody("Method not allowed"))
            }
        }
    }

    private fun list(): Any = synchronized(this) {
        mapOf(
            "result" to true,
            "saved_searches" to searches.map { mapOf("id" to it.id, "query" to it.query, "notification_frequency" to it.notificationFrequency) + it.filters },
        )
    }

    private fun create(ex: HttpExchange) {
        val form = ex.form()
        val search = synchronized(this) {
            SavedSearch((searches.maxOfOrNull { it.id } ?: 0) + 1, form["query"]?.ifEmpty { null },
                form["notification_frequency"]?.toIntOrNull() ?: 0, filters(form)).also { searches += it }
        }
        ex.sendJson(gson, 200, mapOf("result" to true, "id" to search.id))
    }

    private fun filters(form: Map<String, String>): Map<String, Any> =
        (form - "query" - "notification_frequency").filterValues { it.isNotEmpty() }.mapValues { (key, value) ->
            when (key) {
                "brand_ids", "category_ids", "size_ids", "color_ids", "statuses", "business_types" -> value.split(',').map { it.toInt() }
                "excluded_query", "transaction" -> value
                "anonymous_shipping" -> value.toBoolean()
                else -> value.toBigDecimal()
            }
        }

    private fun delete(ex: HttpExchange, id: Long?) {
        if (!synchronized(this) { searches.removeIf { it.id == id } }) return ex.sendJson(gson, 404, errorBody("The saved search does not exist"))
        ex.sendJson(gson, 200, mapOf("result" to true))
    }

    private fun update(ex: HttpExchange, id: Long?) {
        val form = ex.form()
        val frequency = form["notification_frequency"]?.toIntOrNull()
            ?: return ex.sendJson(gson, 400, errorBody("notification_frequency is required"))
        val search = synchronized(this) { searches.firstOrNull { it.id == id }?.also { it.notificationFrequency = frequency } }
            ?: return ex.sendJson(gson, 404, errorBody("The saved search does not exist"))
        ex.sendJson(gson, 200, mapOf("result" to true, "id" to search.id))
    }
}

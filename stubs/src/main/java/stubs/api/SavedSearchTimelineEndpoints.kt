package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's saved search timeline (SearchConditionRepositoryImpl's
 * getSearchQueryTimeline), on [ApiStubServer.savedSearches] and [ApiStubServer.items]:
 * - GET /api/v4/timelines/search_queries?hits&last_id: the signed-in user's saved searches, latest
 *   saved first, hits a page, last_id the id of the page's last search; each search carries its
 *   filter fields and the server's items whose name holds its keyword (every item when it has
 *   none), newest first.
 */
class SavedSearchTimelineEndpoints(private val api: ApiStubServer) {
    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/v4/timelines/search_queries") { ex -> answer(ex) }
    }

    private fun list(ex: HttpExchange): Any {
        val q = ex.query()
        val lastId = q["last_id"]?.toLongOrNull()
        val hits = q["hits"]?.toIntOrNull() ?: 3
        val listed = synchronized(api.savedSearches) {
            api.savedSearches.searches.filter { lastId == null || it.id < lastId }.sortedByDescending { it.id }.map { it.copy() }
        }
        val page = listed.take(hits)
        val items = synchronized(api) { api.items.values.sortedByDescending { it.id }.map { it to (it.id in api.likes) } }
        return mapOf(
            "result" to true,
            "saved_searches" to page.map { search ->
                mapOf(
                    "id" to search.id, "query" to search.query, "notification_frequency" to search.notificationFrequency,
                    *search.filters.toList().toTypedArray(),
                    "items" to items.filter { (item, _) -> search.query.isNullOrEmpty() || search.query in item.name }.map { (item, liked) ->
                        mapOf(
                            "tl_id" to item.id, "item_id" to item.id, "user_id" to item.userId, "img_url" to "",
                            "item_name" to item.name, "price" to item.sellPrice, "sold_out" to (item.transactionStatus != 0),
                            "liked" to liked, "like_count" to if (liked) 1 else 0,
                        )
                    },
                )
            },
            "has_next" to (listed.size > page.size),
        )
    }

    private fun answer(ex: HttpExchange) {
        val (status, body) = if (ex.requestMethod == "GET") 200 to list(ex)
        else 405 to errorBody("Method not allowed")
        ex.sendJson(gson, status, body)
    }
}

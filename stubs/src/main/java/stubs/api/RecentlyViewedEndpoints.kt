package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's recently viewed endpoint (app.recentlyviewed.RecentlyViewedRepository),
 * on the items of [ApiStubServer.items]:
 * - GET /api/users/me/recently_viewed?max_id&count: the signed-in user's views, latest first,
 *   count a page; each entry's tl_id is its view's id, the cursor (max_id) of the next page, and
 *   "liked" says whether the item is in [ApiStubServer.likes].
 */
class RecentlyViewedEndpoints(private val api: ApiStubServer) {
    /** One view of an item. */
    data class View(val id: Long, val itemId: Long)

    val views = mutableListOf<View>()

    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/users/me/recently_viewed") { ex -> answer(ex) { list(ex) } }
    }

    private fun list(ex: HttpExchange): Any {
        val q = ex.query()
        val maxId = q["max_id"]?.toLongOrNull()
        val count = q["count"]?.toIntOrNull() ?: 20
        val listed = synchronized(this) { views.filter { maxId == null || it.id < maxId }.sortedByDescending { it.id } }
        val page = listed.take(count)
        return mapOf(
            "result" to true,
            "items" to page.mapNotNull { view ->
                val item = synchronized(api) { api.items[view.itemId] } ?: return@mapNotNull null
                val liked = synchronized(api) { view.itemId in api.likes }
                mapOf(
                    "tl_id" to view.id, "item_id" to item.id, "user_id" to item.userId, "img_url" to "",
                    "item_name" to item.name, "price" to item.sellPrice, "sold_out" to (item.transactionStatus != 0),
                    "liked" to liked, "like_count" to if (liked) 1 else 0,
                )
            },
            "paging" to mapOf("has_next" to (listed.size > page.size)),
        )
    }

    private fun answer(ex: HttpExchange, reply: () -> Any) {
        val (status, body) = if (ex.requestMethod == "GET") 200 to reply()
        else 405 to errorBody("Method not allowed")
        ex.sendJson(gson, status, body)
    }
}

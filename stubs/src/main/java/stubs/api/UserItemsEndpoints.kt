package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange

/**
 * Stand-in for the API server's user items endpoint (app.brands2.ShopProfileViewModel), on the
 * server's items and the users of [ApiStubServer.profiles]:
 * GET /api/users/{user_id}/items?cursor_mark&transaction&keyword: the user's items, newest first,
 * [pageSize] a page after the item whose id is cursor_mark; transaction "selling" keeps the unsold
 * ones, "sold_out" the sold ones, none keeps all; keyword keeps those whose name holds it. The
 * answer's cursor_mark names the page's last item while more follow, else it is null.
 * An unknown user is refused (404). Routed here by ReviewEndpoints, which owns /api/users/.
 */
class UserItemsEndpoints(private val api: ApiStubServer) {
    var pageSize = 30

    private val gson = Gson()

    fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/api/users/").split('/')
        val (status, reply) = if (ex.requestMethod != "GET") 405 to errorBody("Method not allowed") else itemsOf(ex, path[0].toIntOrNull())
        ex.sendJson(gson, status, reply)
    }

    private fun itemsOf(ex: HttpExchange, userId: Int?): Pair<Int, Any> {
        if (userId == null || synchronized(api.profiles) { api.profiles.users[userId] } == null) return 404 to errorBody("The user does not exist")
        val q = ex.query()
        val cursor = q["cursor_mark"]?.toLongOrNull()
        val sold: ((ApiStubServer.Item) -> Boolean)? = when (q["transaction"]) {
            null -> null
            "selling" -> { item -> item.transactionStatus == 0 }
            "sold_out" -> { item -> item.transactionStatus != 0 }
            else -> return 400 to errorBody("transaction must be selling or sold_out")
        }
        val (listed, likes) = synchronized(api) {
            api.items.values.filter { it.userId == userId && (sold == null || sold(it)) }
                .filter { q["keyword"].isNullOrEmpty() || it.name.contains(q["keyword"]!!, ignoreCase = true) }
                .filter { cursor == null || it.id < cursor }.sortedByDescending { it.id } to api.likes.toSet()
        }
        val page = listed.take(pageSize)
        return 200 to mapOf(
            "items" to page.map {
                mapOf(
                    "item_id" to it.id, "img_url" to "", "price" to it.sellPrice, "sold_out" to (it.transactionStatus != 0),
                    "brand_name" to null, "informal_brand_name" to null, "liked" to (it.id in likes),
                )
            },
            "cursor_mark" to if (listed.size > page.size) page.last().id.toString() else null,
        )
    }
}

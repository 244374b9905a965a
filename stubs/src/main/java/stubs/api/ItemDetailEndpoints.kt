package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's item detail endpoint (app.garravio.FrilRemoteDataSource's
 * items/show, used by the item detail screen): one of the server's items, found by item_id or by
 * its hashed id (hash), in the v3 detail shape: its name, price, seller and status, the addresses of
 * the photos uploaded when it was listed (ListingEndpoints.images), else one image under the server's
 * images/items/ path, whether the signed-in user likes it and how many comments it
 * has (CommentEndpoints), and the listing fields it was listed with (ListingEndpoints.listed). An
 * unknown item is refused (404).
 */
class ItemDetailEndpoints(private val api: ApiStubServer) {
    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/v3/items/show") { ex -> answer(ex) }
    }

    private fun show(query: Map<String, String>): Any {
        val id = query["item_id"]?.toLongOrNull()
        val hash = query["hash"]?.takeIf { it.isNotEmpty() }
        val item = synchronized(api) {
            api.items[id] ?: api.items.values.firstOrNull { hash != null && it.hashedId == hash }
        } ?: throw Refused(404, "The item does not exist")
        val liked = synchronized(api) { item.id in api.likes }
        val comments = synchronized(api.comments) { api.comments.comments.count { it.itemId == item.id } }
        val listed = synchronized(api.listings) { api.listings.listed[item.id] }.orEmpty()
        val images = api.profileEdits.photoUrls("item", item.id, synchronized(api.listings) { api.listings.images[item.id]?.toMap() })
            .ifEmpty { listOf("${api.baseUrl}images/items/${item.hashedId}.jpg") }
        return mapOf(
            "result" to true,
            "item" to mapOf(
                "info" to mapOf(
                    "item_id" to item.id, "item_hash" to item.hashedId, "item_name" to item.name,
                    "s_price" to item.sellPrice, "user_id" to item.userId, "t_status" to item.transactionStatus,
                    "sold_out" to (item.transactionStatus != 0), "like_id" to (if (liked) item.id else 0L),
                ) + listOf("detail" to "detail", "status" to "status", "carriage" to "carriage", "delivery_method" to "d_method",
                    "delivery_date" to "d_date", "delivery_area" to "d_area", "category" to "category_id").filter { it.first in listed }.associate { it.second to listed[it.first] },
                "imgs" to images.map { mapOf("file_name" to it) },
                "imgs_count" to images.size,
                "likes_count" to (if (liked) 1 else 0),
                "comments_count" to comments,
            ),
            "inquiry_form" to false,
            "official_icon" to false,
        )
    }

    private fun answer(ex: HttpExchange) {
        val (status, reply) = try {
            if (ex.requestMethod != "GET") throw Refused(405, "Method not allowed")
            200 to show(ex.query())
        } catch (e: Refused) {
            e.status to errorBody(e.message)
        }
        ex.sendJson(gson, status, reply)
    }
}

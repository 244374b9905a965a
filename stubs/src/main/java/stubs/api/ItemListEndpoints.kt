package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's item list endpoints, on the items of [ApiStubServer.items]; item_status
 * 0 lists the items still on sale, 1 those sold; num a page; each entry's tl_id is the cursor
 * (max_id) of the next page:
 * - GET /api/v3/likes/items?item_status&max_id&num: the items liked in [ApiStubServer.likes],
 *   newest like (highest item id) first (app.items2.LikedItemsFetcher2).
 * - GET /api/v3/comments/items?item_status&max_id&num: the items that the signed-in user
 *   ([CommentEndpoints.user]) commented on, latest comment first, tl_id that comment's id
 *   (app.items2.LikedItemsFetcher).
 */
class ItemListEndpoints(private val api: ApiStubServer) {
    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/v3/likes/items") { ex -> answer(ex) { liked(it) } }
        server.createContext("/api/v3/comments/items") { ex -> answer(ex) { commented(it) } }
    }

    private fun liked(q: Map<String, String>): Any {
        val entries = synchronized(api) { api.likes.mapNotNull { api.items[it] } }.map { it.id to it }
        return page(q, "likes", entries)
    }

    private fun commented(q: Map<String, String>): Any {
        val me = api.comments.user ?: throw IllegalStateException("Not signed in")
        val latest = synchronized(api.comments) { api.comments.comments.filter { it.user.id == me.id } }
            .groupBy { it.itemId }.mapValues { (_, comments) -> comments.maxOf { it.id } }
        val entries = latest.mapNotNull { (itemId, commentId) -> synchronized(api) { api.items[itemId] }?.let { commentId to it } }
        return page(q, "comments", entries)
    }

    /** One page of [entries] (cursor to item), highest cursor first, of the asked item_status. */
    private fun page(q: Map<String, String>, key: String, entries: List<Pair<Long, ApiStubServer.Item>>): Any {
        val sold = when (q["item_status"]) {
            "0" -> false
            "1" -> true
            else -> throw IllegalArgumentException("Unknown item_status")
        }
        val maxId = q["max_id"]?.toLongOrNull()
        val num = q["num"]?.toIntOrNull() ?: 30
        val listed = entries.filter { (cursor, item) -> (item.transactionStatus != 0) == sold && (maxId == null || cursor < maxId) }
            .sortedByDescending { it.first }
        val page = listed.take(num)
        return mapOf(
            "result" to true,
            key to page.map { (cursor, it) ->
                val liked = synchronized(api) { it.id in api.likes }
                mapOf(
                    "tl_id" to cursor, "item_id" to it.id, "user_id" to it.userId, "img_url" to "", "item_name" to it.name,
                    "price" to it.sellPrice, "sold_out" to sold, "liked" to liked, "like_count" to if (liked) 1 else 0,
                )
            },
            "has_next" to (listed.size > page.size),
        )
    }

    private fun query(ex: HttpExchange) =
        ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate { it.substringBefore('=') to it.substringAfter('=') }

    private fun answer(ex: HttpExchange, reply: (Map<String, String>) -> Any) {
        val (status, body) = try {
            if (ex.requestMethod == "GET") 200 to reply(query(ex))
            else 405 to mapOf("errors" to listOf(mapOf("message" to "Method not allowed", "faq_url" to "")))
        } catch (e: IllegalArgumentException) {
            400 to mapOf("errors" to listOf(mapOf("message" to e.message, "faq_url" to "")))
        } catch (e: IllegalStateException) {
            401 to mapOf("errors" to listOf(mapOf("message" to e.message, "faq_url" to "")))
        }
        val bytes = gson.toJson(body).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}

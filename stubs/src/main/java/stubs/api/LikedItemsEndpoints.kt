package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's liked items endpoint (app.items2.LikedItemsFetcher2), on the items
 * of [ApiStubServer.items] liked in [ApiStubServer.likes]:
 * - GET /api/v3/likes/items?item_status&max_id&num: item_status 0 lists the liked items still on
 *   sale, 1 those sold; newest like (highest item id) first, num a page; each entry's tl_id is the
 *   cursor (max_id) of the next page.
 */
class LikedItemsEndpoints(private val api: ApiStubServer) {
    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/v3/likes/items") { ex -> answer(ex) }
    }

    private fun list(ex: HttpExchange): Any {
        val q = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate { it.substringBefore('=') to it.substringAfter('=') }
        val sold = when (q["item_status"]) {
            "0" -> false
            "1" -> true
            else -> throw IllegalArgumentException("Unknown item_status")
        }
        val maxId = q["max_id"]?.toLongOrNull()
        val num = q["num"]?.toIntOrNull() ?: 30
        val liked = synchronized(api) { api.likes.mapNotNull { api.items[it] } }
            .filter { (it.transactionStatus != 0) == sold && (maxId == null || it.id < maxId) }
            .sortedByDescending { it.id }
        val page = liked.take(num)
        return mapOf(
            "result" to true,
            "likes" to page.map {
                mapOf(
                    "tl_id" to it.id, "item_id" to it.id, "user_id" to it.userId, "img_url" to "", "item_name" to it.name,
                    "price" to it.sellPrice, "sold_out" to sold, "liked" to true, "like_count" to 1,
                )
            },
            "has_next" to (liked.size > page.size),
        )
    }

    private fun answer(ex: HttpExchange) {
        val (status, body) = try {
            if (ex.requestMethod == "GET") 200 to list(ex)
            else 405 to mapOf("errors" to listOf(mapOf("message" to "Method not allowed", "faq_url" to "")))
        } catch (e: IllegalArgumentException) {
            400 to mapOf("errors" to listOf(mapOf("message" to e.message, "faq_url" to "")))
        }
        val bytes = gson.toJson(body).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}

package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's channel endpoint (app.history.ChannelFetcher):
 * GET /api/v4/channels/{id}?max_id answers the channel's title and its items (the stub's items of
 * the channel's ids), newest id first, [pageSize] a page; max_id keeps the items with smaller ids,
 * and next_max_id is the last listed item's id (0 when no page follows). An unknown id answers 404.
 */
class ChannelEndpoints(private val stub: ApiStubServer) {
    data class Channel(val title: String, val itemIds: List<Long>, val imageUrl: String? = null)

    /** Channels by id. */
    val channels = mutableMapOf<Int, Channel>()
    var pageSize = 30

    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/v4/channels/") { ex -> answer(ex) }
    }

    private fun answer(ex: HttpExchange) {
        val id = ex.requestURI.path.removePrefix("/api/v4/channels/").trimEnd('/').toIntOrNull()
        val maxId = ex.query()["max_id"]?.toLongOrNull()
        val (status, body) = synchronized(stub) {
            val channel = id?.let { channels[it] }
            when {
                ex.requestMethod != "GET" -> 405 to errorBody("Method not allowed")
                channel == null -> 404 to errorBody("The channel does not exist")
                else -> {
                    val listed = channel.itemIds.mapNotNull { stub.items[it] }
                        .filter { maxId == null || it.id < maxId }.sortedByDescending { it.id }
                    val page = listed.take(pageSize)
                    200 to mapOf(
                        "channel" to mapOf(
                            "title" to channel.title,
                            "image_url" to channel.imageUrl,
                            "items" to page.map { item ->
                                mapOf(
                                    "id" to item.id, "name" to item.name, "price" to item.sellPrice,
                                    "images" to listOf(mapOf("url" to "")), "sold_out" to (item.transactionStatus != 0),
                                    "liked" to (item.id in stub.likes),
                                )
                            },
                        ),
                        "hit_count" to channel.itemIds.count { it in stub.items },
                        "next_max_id" to if (listed.size > page.size) page.last().id else 0L,
                    )
                }
            }
        }
        ex.sendJson(gson, status, body)
    }
}

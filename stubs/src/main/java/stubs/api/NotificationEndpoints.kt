/*
 * Serves notification pages, unread counts and the restricted and mail-confirmed flags from
 * mutable fields, answering 200 to any method. Pages and counts read each kind's list through of,
 * sorted newest first; next_max_id is the first id past the page.
 */
package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's notification endpoints (app.notification3): the list of one kind
 * (me, order, official) newest first in pages of pageSize, the unread counts after the latest ids
 * the app has seen, the account's restriction and mail confirmation.
 */
class NotificationEndpoints {
    data class Notification(val id: Long, val typeId: Int, val title: String, val message: String, val url: String?, val createdAt: String?, val imageUrl: String? = null)

    /** Notifications by kind ("me", "order", "official"). */
    val notifications = mutableMapOf<String, MutableList<Notification>>()
    var pageSize = 20
    var restricted = false
    var mailConfirmed = true

    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/v4/notifications") { ex -> answer(ex) { query ->
            if (ex.requestURI.path.endsWith("/unread_count")) counts(query) else page(query)
        } }
        server.createContext("/api/v4/user/restricted") { ex -> answer(ex) { mapOf("restricted" to restricted) } }
        server.createContext("/api/user/confirmed") { ex -> answer(ex) { mapOf("result" to mailConfirmed) } }
    }

    private fun page(query: Map<String, String>): Any {
        val maxId = query["max_id"]?.toLongOrNull() ?: Long.MAX_VALUE
        val all = of(query["type"]).filter { it.id <= maxId }
        val page = all.take(pageSize)
        return mapOf(
            "notifications" to page.map {
                mapOf("id" to it.id.toString(), "type_id" to it.typeId, "title" to it.title, "message" to it.message,
                    "url" to it.url, "created_at" to it.createdAt, "image_url" to it.imageUrl)
            },
            "next_max_id" to all.getOrNull(pageSize)?.id,
        )
    }

    private fun counts(query: Map<String, String>): Any = mapOf(
        "me" to unread("me", query["me_latest_id"]),
        "order" to unread("order", query["order_latest_id"]),
        "official" to unread("official", query["official_latest_id"]),
    )

    private fun unread(type: String, latestId: String?): Int {
        val seen = latestId?.toLongOrNull() ?: 0L
        return of(type).count { it.id > seen }
    }

    private fun of(type: String?): List<Notification> =
        synchronized(this) { notifications[type].orEmpty().sortedByDescending { it.id } }

    private fun answer(ex: HttpExchange, body: (Map<String, String>) -> Any) {
        ex.sendJson(gson, 200, body(ex.query()))
    }
}

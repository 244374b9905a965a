package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's guest notification list (app.network.ApiService.getGuestNotifications,
 * read by guestnotificationdata.GuestNotificationRepositoryImpl): GET /api/v4/guest_users/{id}/notifications.
 * A guest gets the official notifications of [NotificationEndpoints], so the unread count of those
 * after the newest id seen agrees with the list. Newest first, in pages of its pageSize from
 * max_id down; next_max_id is the id that starts the next page, null on the last.
 */
class GuestNotificationEndpoints(private val notifications: NotificationEndpoints) {
    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/v4/guest_users/") { ex ->
            if (ex.requestMethod != "GET" || !ex.requestURI.path.endsWith("/notifications")) {
                ex.sendJson(gson, 404, errorBody("Not found"))
                return@createContext
            }
            val maxId = ex.query()["max_id"]?.toLongOrNull() ?: Long.MAX_VALUE
            val all = synchronized(notifications) { notifications.notifications["official"].orEmpty().sortedByDescending { it.id } }
                .filter { it.id <= maxId }
            val page = all.take(notifications.pageSize)
            ex.sendJson(gson, 200, mapOf(
                "notifications" to page.map {
                    mapOf("id" to it.id.toString(), "type_id" to it.typeId, "title" to it.title, "message" to it.message,
                        "url" to it.url, "created_at" to it.createdAt, "image_url" to it.imageUrl)
                },
                "next_max_id" to all.getOrNull(notifications.pageSize)?.id,
            ))
        }
    }
}

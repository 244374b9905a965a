package stubs.api

import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's launch popup (app.velnerio.VelneRioRepository.fetchVelneRio):
 * GET /api/v4/campaigns/popup?last_seen_id=N answers the newest of popups with an id above N (any
 * popup without N), or a null popup when the user has seen them all.
 */
class CampaignPopupEndpoints {
    data class Popup(val id: Int, val imageUrl: String, val url: String?, val external: Boolean)

    val popups = mutableListOf<Popup>()

    private val gson = GsonBuilder().serializeNulls().create()

    fun register(server: HttpServer) {
        server.createContext("/api/v4/campaigns/popup") { ex -> popup(ex) }
    }

    private fun popup(ex: HttpExchange) {
        val lastSeen = ex.query()["last_seen_id"]?.toIntOrNull()
        val popup = synchronized(this) { popups.filter { lastSeen == null || it.id > lastSeen }.maxByOrNull { it.id } }
        val (status, reply) = if (ex.requestMethod != "GET") {
            405 to errorBody("Method not allowed")
        } else {
            200 to mapOf("popup" to popup?.let {
                mapOf("id" to it.id, "image_url" to it.imageUrl, "url" to it.url, "open_with_external_browser" to it.external)
            })
        }
        ex.sendJson(gson, status, reply)
    }
}

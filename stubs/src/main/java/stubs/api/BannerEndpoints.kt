package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's banner lookup (fril.banner.BannerFetcher): GET /api/v4/banners/{id}
 * answers the banner of that id from banners, or 404 when there is none.
 */
class BannerEndpoints {
    data class Banner(val id: Int, val imageUrl: String?, val url: String?, val external: Boolean)

    val banners = mutableMapOf<Int, Banner>()

    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/v4/banners/") { ex -> banner(ex) }
    }

    private fun banner(ex: HttpExchange) {
        val banner = ex.requestURI.path.substringAfterLast('/').toIntOrNull()?.let { synchronized(this) { banners[it] } }
        val (status, reply) = when {
            ex.requestMethod != "GET" -> 405 to errorBody("Method not allowed")
            banner == null -> 404 to errorBody("The banner does not exist")
            else -> 200 to mapOf("banner" to mapOf("id" to banner.id, "image_url" to banner.imageUrl, "url" to banner.url,
                "open_with_external_browser" to banner.external))
        }
        ex.sendJson(gson, status, reply)
    }
}

package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's purchase warnings (app.garravio.WarningFetcher, item detail's buy
 * check): GET /api/v4/warning/purchase/item_categories/N answers the warning kept for N (filled by
 * the caller), or none, which lets the purchase go on.
 */
class PurchaseWarningEndpoints {
    data class Warning(val title: String, val text: String, val url: String? = null)

    /** The warnings by the id in the path. */
    val warnings = mutableMapOf<Int, Warning>()

    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/v4/warning/purchase/item_categories/") { ex ->
            val id = ex.requestURI.path.substringAfterLast('/').toIntOrNull()
            val (status, reply) = when {
                ex.requestMethod != "GET" -> 405 to errorBody("Method not allowed")
                id == null -> 404 to errorBody("Category not found")
                else -> 200 to mapOf("warning" to synchronized(this) { warnings[id] })
            }
            ex.sendJson(gson, status, reply)
        }
    }
}

package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's item delete endpoint (app.garravio.ItemDeleter, the item detail's
 * seller menu): items/delete takes one of the server's items off it. An unknown item is refused (404).
 */
class ItemDeleteEndpoints(private val api: ApiStubServer) {
    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/items/delete") { ex ->
            val itemId = ex.form()["item_id"]?.toLongOrNull()
            val removed = ex.requestMethod == "POST" && synchronized(api) { api.items.remove(itemId) } != null
            ex.sendJson(gson, if (removed) 200 else 404, if (removed) mapOf("result" to true) else errorBody("The item does not exist"))
        }
    }
}

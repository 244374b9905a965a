package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's ID connection endpoints (app.auth.IdConnectionRepository; the
 * settings top shows its ID connection entry to a member whose account is linked):
 * - GET /api/v4/rakuten_users/connected: whether the signed-in user ([ReviewEndpoints.currentUserId]) is linked;
 * - POST /api/v4/rakuten_users (rae_access_token): links the signed-in user.
 * The linked users are in [connected]. A guest is refused (401).
 */
class IdConnectionEndpoints(private val api: ApiStubServer) {
    val connected: MutableSet<Int> = mutableSetOf()

    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/v4/rakuten_users") { ex -> answer(ex) }
    }

    private fun answer(ex: HttpExchange) {
        val me = api.reviews.currentUserId
        val route = ex.requestMethod to ex.requestURI.path
        val (status, body) = when {
            route != ("GET" to "/api/v4/rakuten_users/connected") && route != ("POST" to "/api/v4/rakuten_users") ->
                404 to errorBody("Not found")
            me == null -> 401 to errorBody("Sign in first")
            route.first == "GET" -> 200 to mapOf("connected" to synchronized(connected) { me in connected })
            ex.form()["rae_access_token"].isNullOrEmpty() ->
                400 to errorBody("rae_access_token is required")
            else -> {
                synchronized(connected) { connected += me }
                200 to emptyMap<String, Any>()
            }
        }
        ex.sendJson(gson, status, body)
    }
}

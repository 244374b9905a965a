package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's user block endpoint (app.account.FrilServiceWrapper2, the profile's
 * block menu): PUT / DELETE /api/v4/users/{user_id}/block: the signed-in user ([ReviewEndpoints.currentUserId])
 * blocks / stops blocking the user of [ApiStubServer.profiles]. The blocks are in [blocks]; the
 * profile (ProfileEndpoints) answers whether the signed-in user blocks the user shown. An unknown user
 * is refused (404), a guest too (401).
 */
class BlockEndpoints(private val api: ApiStubServer) {
    /** One block: blocker blocks blocked. */
    data class Block(val blocker: Int, val blocked: Int)

    val blocks = mutableSetOf<Block>()

    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/v4/users/") { ex -> block(ex) }
    }

    private fun block(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/api/v4/users/").split('/')
        val user = path[0].toIntOrNull()?.let { synchronized(api.profiles) { api.profiles.users[it] } }
        val me = api.reviews.currentUserId
        val (status, reply) = when {
            path.size != 2 || path[1] != "block" || user == null -> 404 to errorBody("The user does not exist")
            ex.requestMethod != "PUT" && ex.requestMethod != "DELETE" -> 405 to errorBody("Method not allowed")
            me == null -> 401 to errorBody("Sign in to block")
            else -> synchronized(this) {
                if (ex.requestMethod == "PUT") blocks += Block(me, user.id) else blocks -= Block(me, user.id)
                200 to mapOf("result" to true)
            }
        }
        ex.sendJson(gson, status, reply)
    }
}

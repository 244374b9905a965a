package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's follow endpoints (app.brands2.FollowListRepository and
 * app.account.CancellableRequester), on the users of [ApiStubServer.profiles]:
 * - GET /api/v3/friends/list and /api/v3/followers/list?user_id&max_id: the users that the user
 *   follows / that follow the user, latest follow first, [pageSize] a page; each entry's id is its
 *   follow's id, the cursor (max_id) of the next page, and "following" says whether [me] follows
 *   that user; its profile image is the one stored in [ProfileEditEndpoints].
 * - PUT / DELETE /api/v3/users/{user_id}/following: [me] follows / stops following the user;
 *   needs a signed-in user (401). An unknown user is refused (404).
 */
class FollowEndpoints(private val api: ApiStubServer) {
    /** One follow: follower follows followee. */
    data class Follow(val id: Int, val follower: Int, val followee: Int)

    val follows = mutableListOf<Follow>()
    /** The user that the requests are made as ([ReviewEndpoints.currentUserId]); null when signed out. */
    private val me get() = api.reviews.currentUserId
    var pageSize = 20

    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/v3/friends/list") { ex -> answer(ex, "GET") { list(ex, following = true) } }
        server.createContext("/api/v3/followers/list") { ex -> answer(ex, "GET") { list(ex, following = false) } }
        server.createContext("/api/v3/users/") { ex -> answer(ex, ex.requestMethod.takeIf { it == "PUT" || it == "DELETE" } ?: "PUT") { follow(ex) } }
    }

    private fun userOf(id: Int?) = id?.let { synchronized(api.profiles) { api.profiles.users[it] } }
        ?: throw Refused(404, "The user does not exist")

    private fun list(ex: HttpExchange, following: Boolean): Any {
        val q = ex.query()
        val user = userOf(q["user_id"]?.toIntOrNull())
        val maxId = q["max_id"]?.toIntOrNull()
        val listed = synchronized(this) {
            follows.filter { if (following) it.follower == user.id else it.followee == user.id }
                .filter { maxId == null || it.id < maxId }.sortedByDescending { it.id }
        }
        val page = listed.take(pageSize)
        return mapOf(
            "result" to true,
            "users" to page.map { f ->
                val other = userOf(if (following) f.followee else f.follower)
                mapOf(
                    "id" to f.id, "user_id" to other.id, "screen_name" to other.screenName,
                    "profile_img_url" to api.profileEdits.imageUrl(api.baseUrl, "user", other.id).orEmpty(),
                    "following" to synchronized(this) { follows.any { it.follower == me && it.followee == other.id } },
                )
            },
            "paging" to mapOf("has_next" to (listed.size > page.size)),
        )
    }

    private fun follow(ex: HttpExchange): Any {
        val path = ex.requestURI.path.removePrefix("/api/v3/users/").split('/')
        if (path.size != 2 || path[1] != "following") throw Refused(404, "Not found")
        val user = userOf(path[0].toIntOrNull())
        val follower = me ?: throw Refused(401, "Sign in to follow")
        synchronized(this) {
            follows.removeAll { it.follower == follower && it.followee == user.id }
            if (ex.requestMethod == "PUT") follows += Follow((follows.maxOfOrNull { it.id } ?: 0) + 1, follower, user.id)
        }
        return mapOf("result" to true)
    }

    private fun answer(ex: HttpExchange, method: String, reply: () -> Any) {
        val (status, body) = try {
            if (ex.requestMethod != method) throw Refused(405, "Method not allowed")
            200 to reply()
        } catch (e: Refused) {
            e.status to errorBody(e.message)
        }
        ex.sendJson(gson, status, body)
    }
}

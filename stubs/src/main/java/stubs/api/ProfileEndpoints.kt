package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's shop profile endpoint (app.brands2.ShopProfileViewModel):
 * shop/show answers the user (filled by the caller) with the given user_id, with the count of the
 * server's items that the user sells, its friends and followers counts (the user's base counts plus its follows
 * in [FollowEndpoints.follows]), the addresses of the user's stored images ([ProfileEditEndpoints]) and whether
 * the signed-in user ([ReviewEndpoints.currentUserId]) follows and blocks ([BlockEndpoints]) them; an unknown user is refused (404).
 */
class ProfileEndpoints(private val api: ApiStubServer) {
    data class User(
        val id: Int, val screenName: String, val bio: String = "", val shopName: String = "",
        val friendsCount: Int = 0, val followersCount: Int = 0, val good: Int = 0, val normal: Int = 0, val bad: Int = 0,
    )

    val users = mutableMapOf<Int, User>()

    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/v3/shop/show") { ex -> show(ex) }
    }

    private fun show(ex: HttpExchange) {
        val userId = ex.query()["user_id"]?.toIntOrNull()
        val user = userId?.let { synchronized(this) { users[it] } }
        val (status, reply) = when {
            ex.requestMethod != "GET" -> 405 to errorBody("Method not allowed")
            user == null -> 404 to errorBody("The user does not exist")
            else -> 200 to mapOf(
                "result" to true,
                "shop" to mapOf(
                    "name" to user.shopName, "cover_image_url" to api.profileEdits.imageUrl(api.baseUrl, "shop", user.id),
                    "items_count" to synchronized(api) { api.items.values.count { it.userId == user.id } },
                ),
                "user" to mapOf(
                    "id" to user.id, "screen_name" to user.screenName, "bio" to user.bio,
                    "profile_img_url" to api.profileEdits.imageUrl(api.baseUrl, "user", user.id),
                    "friends_count" to user.friendsCount + synchronized(api.follows) { api.follows.follows.count { it.follower == user.id } },
                    "followers_count" to user.followersCount + synchronized(api.follows) { api.follows.follows.count { it.followee == user.id } },
                    "review" to mapOf("good" to user.good, "normal" to user.normal, "bad" to user.bad),
                    "following" to synchronized(api.follows) { api.follows.follows.any { it.follower == api.reviews.currentUserId && it.followee == user.id } },
                    "blocking" to synchronized(api.blocks) { BlockEndpoints.Block(api.reviews.currentUserId ?: 0, user.id) in api.blocks.blocks },
                ),
            )
        }
        ex.sendJson(gson, status, reply)
    }
}

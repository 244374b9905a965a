package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer

/**
 * Stand-in for the API server's my-list endpoints (app.items2.LikedItemsFetcher and
 * CommentedItemsFetcher, user.following.FeedRepository), on the stand-in's items, likes, comments and
 * follows:
 * - GET /api/v3/likes/items?item_status&max_id&num: the items in [ApiStubServer.likes], newest
 *   first; item_status 0 keeps the unsold ones, 1 the sold ones; max_id is the last item's id.
 * - GET /api/v3/comments/items?item_status&max_id&num: the items that the comments' signed-in user
 *   commented on, latest comment first; each entry's tl_id is that comment's id, the cursor.
 * - GET /api/users/me/follows/items?max_id&count: the users that the signed-in user ([ReviewEndpoints.currentUserId])
 *   follows, latest follow first, each with its stored profile image (ProfileEditEndpoints) and the items it sells; the follow's id is the cursor.
 */
class MyListEndpoints(private val api: ApiStubServer) {
    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/v3/likes/items") { ex -> answer(ex) { liked(ex.query()) } }
        server.createContext("/api/v3/comments/items") { ex -> answer(ex) { commented(ex.query()) } }
        server.createContext("/api/users/me/follows/items") { ex -> answer(ex) { followed(ex.query()) } }
    }

    private fun soldFilter(q: Map<String, String>): (ApiStubServer.Item) -> Boolean = when (q["item_status"]) {
        "0" -> { item -> item.transactionStatus == 0 }
        "1" -> { item -> item.transactionStatus != 0 }
        else -> { _ -> true }
    }

    private fun row(timelineId: Long, item: ApiStubServer.Item, liked: Boolean) = mapOf(
        "tl_id" to timelineId, "item_id" to item.id, "user_id" to item.userId, "img_url" to "",
        "item_name" to item.name, "price" to item.sellPrice, "sold_out" to (item.transactionStatus != 0),
        "liked" to liked, "like_count" to if (liked) 1 else 0,
    )

    private fun liked(q: Map<String, String>): Any {
        val maxId = q["max_id"]?.toLongOrNull()
        val num = q["num"]?.toIntOrNull() ?: 20
        val listed = synchronized(api) {
            api.likes.mapNotNull { api.items[it] }.filter(soldFilter(q)).filter { maxId == null || it.id < maxId }.sortedByDescending { it.id }
        }
        return mapOf("result" to true, "likes" to listed.take(num).map { row(it.id, it, true) }, "has_next" to (listed.size > num))
    }

    private fun commented(q: Map<String, String>): Any {
        val maxId = q["max_id"]?.toLongOrNull()
        val num = q["num"]?.toIntOrNull() ?: 20
        val me = api.comments.user
        val latest = synchronized(api.comments) {
            api.comments.comments.filter { it.user == me }.groupBy { it.itemId }.map { (itemId, c) -> itemId to c.maxOf { it.id } }
        }
        val listed = synchronized(api) {
            latest.mapNotNull { (itemId, commentId) -> api.items[itemId]?.let { Triple(commentId, it, itemId in api.likes) } }
        }.filter { soldFilter(q)(it.second) && (maxId == null || it.first < maxId) }.sortedByDescending { it.first }
        return mapOf("result" to true, "comments" to listed.take(num).map { row(it.first, it.second, it.third) }, "has_next" to (listed.size > num))
    }

    private fun followed(q: Map<String, String>): Any {
        val maxId = q["max_id"]?.toIntOrNull()
        val count = q["count"]?.toIntOrNull() ?: 20
        val me = api.reviews.currentUserId
        val listed = synchronized(api.follows) {
            api.follows.follows.filter { it.follower == me && (maxId == null || it.id < maxId) }.sortedByDescending { it.id }
        }
        return mapOf("has_next" to (listed.size > count), "users" to listed.take(count).map { follow ->
            val user = synchronized(api.profiles) { api.profiles.users[follow.followee] }
            val items = synchronized(api) { api.items.values.filter { it.userId == follow.followee }.sortedByDescending { it.id }.map { it to (it.id in api.likes) } }
            mapOf(
                "id" to follow.id, "user_id" to follow.followee, "screen_name" to user?.screenName,
                "profile_img_url" to api.profileEdits.imageUrl(api.baseUrl, "user", follow.followee).orEmpty(),
                "items" to items.map { (item, liked) -> row(item.id, item, liked) },
            )
        })
    }

    private fun answer(ex: HttpExchange, reply: () -> Any) {
        val (status, body) = if (ex.requestMethod == "GET") 200 to reply()
        else 405 to errorBody("Method not allowed")
        ex.sendJson(gson, status, body)
    }
}

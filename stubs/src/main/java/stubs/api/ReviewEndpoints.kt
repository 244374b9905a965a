package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.time.Instant

/**
 * Stand-in for the API server's user review endpoints (repository.ReviewRepository) and the user
 * lookup by id (app.auth.UserRepository.loadUser), on the users of [ApiStubServer.profiles]:
 * - GET /api/users/{user_id}/reviews?last_id&count_type&review_types: the reviews left on the
 *   user's sales, purchases or both (count_type sales|purchases|all), newest first, [pageSize] a
 *   page after the review last_id (0: the first page), only those of one evaluation when
 *   review_types (1 good, 2 normal, 3 bad) is given; the counts cover all evaluations.
 * - GET /api/v2/users?user_id: the user (with its stored profile image's address); without user_id, the signed-in
 *   user ([currentUserId]: the user the endpoints answer as (the comment endpoints keep their own poster, [CommentEndpoints.user]), set by a sign-up or a test; 401 while no one is
 *   signed in). An unknown user is refused (404).
 */
class ReviewEndpoints(private val api: ApiStubServer) {
    /** onSale: left on one of the user's sales (else on a purchase). */
    data class Review(
        val id: Int, val userId: Int, val evaluation: Int, val reviewerId: Int, val reviewer: String,
        val comment: String?, val onSale: Boolean, val date: Instant = Instant.now(), val url: String? = null,
    )

    val reviews = mutableListOf<Review>()
    @Volatile var currentUserId: Int? = null
    var pageSize = 20

    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/users/") { ex ->
            if (ex.requestURI.path.endsWith("/items")) api.userItems.handle(ex) else answer(ex) { reviewsOf(ex) }
        }
        server.createContext("/api/v2/users") { ex ->
            answer(ex) {
                val id = ex.query()["user_id"]
                user(if (id != null) id.toIntOrNull() else api.signedInUser())
            }
        }
    }

    private fun userOf(id: Int?) = id?.let { synchronized(api.profiles) { api.profiles.users[it] } }
        ?: throw Refused(404, "The user does not exist")

    private fun user(id: Int?): Any {
        val user = userOf(id)
        return mapOf("user" to mapOf("id" to user.id, "screen_name" to user.screenName, "bio" to user.bio,
            "profile_img_url" to api.profileEdits.imageUrl(api.baseUrl, "user", user.id)) + api.requiredProfiles.fieldsOf(user.id))
    }

    private fun reviewsOf(ex: HttpExchange): Any {
        val path = ex.requestURI.path.removePrefix("/api/users/").split('/')
        if (path.size != 2 || path[1] != "reviews") throw Refused(404, "Not found")
        val user = userOf(path[0].toIntOrNull())
        val q = ex.query()
        val lastId = q["last_id"]?.toIntOrNull() ?: 0
        val evaluation = q["review_types"]?.toIntOrNull()
        val ofType = synchronized(this) {
            reviews.filter { it.userId == user.id }.filter {
                when (q["count_type"]) {
                    "sales" -> it.onSale
                    "purchases" -> !it.onSale
                    "all" -> true
                    else -> throw Refused(400, "count_type must be all, sales or purchases")
                }
            }
        }
        val listed = ofType.filter { evaluation == null || it.evaluation == evaluation }
            .filter { lastId == 0 || it.id < lastId }.sortedByDescending { it.id }
        val page = listed.take(pageSize)
        return mapOf(
            "reviews" to page.map {
                mapOf(
                    "review_id" to it.id, "review" to it.evaluation, "user_id" to it.reviewerId, "reviewer" to it.reviewer,
                    "comment" to it.comment, "review_date" to it.date.toString(), "url" to it.url,
                )
            },
            "count" to mapOf(
                "good" to ofType.count { it.evaluation == 1 }, "normal" to ofType.count { it.evaluation == 2 },
                "bad" to ofType.count { it.evaluation == 3 },
            ),
            "num" to page.size,
            "has_next" to (listed.size > page.size),
        )
    }

    private fun answer(ex: HttpExchange, reply: () -> Any) {
        val (status, body) = try {
            if (ex.requestMethod != "GET") throw Refused(405, "Method not allowed")
            200 to reply()
        } catch (e: Refused) {
            e.status to errorBody(e.message)
        }
        ex.sendJson(gson, status, body)
    }
}

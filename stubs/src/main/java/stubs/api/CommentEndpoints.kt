/*
 * Routes each request under /api/v3/comments through answer. When the path has more after that
 * prefix, only DELETE is taken, and a part that is not a number answers 404. The bare path lists
 * comments on GET and posts one on POST. Comment ids come from a counter that only counts up, and
 * every Refused thrown becomes its status with an error body.
 */
package stubs.api

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.time.Instant

/**
 * Stand-in for the API server's item comment endpoints (app.comment.CommentRepository): the list
 * of an item's comments (newest first), posting a comment as the signed-in user ([user]) and
 * deleting one. Comments exist only on the server's items (404 otherwise); a comment must be
 * 1..140 characters and not blank (400); posting needs a signed-in user (401); a comment may be
 * deleted by its writer or by the item's seller (403 otherwise).
 */
class CommentEndpoints(private val api: ApiStubServer) {
    data class User(val id: Int, val screenName: String, val profileImageUrl: String? = null)

    data class Comment(val id: Long, val itemId: Long, val user: User, val text: String, val createdAt: Instant)

    /** The user that the requests are made as; null when signed out. */
    @Volatile var user: User? = null
    val comments = mutableListOf<Comment>()
    private var nextId = 1L

    private val gson = Gson()

    fun register(server: HttpServer) {
        server.createContext("/api/v3/comments") { ex -> answer(ex) }
    }

    private fun list(itemId: Long?): Any = synchronized(this) {
        val id = itemId ?: throw Refused(400, "item_id is required")
        if (id !in api.items) throw Refused(404, "The item does not exist")
        mapOf("comments" to comments.filter { it.itemId == id }.sortedByDescending { it.id }.map { c ->
            mapOf(
                "id" to c.id, "user_id" to c.user.id, "item_id" to c.itemId, "comment" to c.text,
                "screen_name" to c.user.screenName, "profile_img" to c.user.profileImageUrl, "created_at" to c.createdAt.toString(),
            )
        })
    }

    private fun post(form: Map<String, String>): Any {
        val poster = user ?: throw Refused(401, "Sign in to comment")
        val itemId = form["item_id"]?.toLongOrNull() ?: throw Refused(400, "item_id is required")
        val text = form["comment"].orEmpty()
        if (text.isBlank() || text.length > 140) throw Refused(400, "A comment takes 1 to 140 characters")
        val c = synchronized(this) {
            if (itemId !in api.items) throw Refused(404, "The item does not exist")
            Comment(nextId++, itemId, poster, text, Instant.now()).also { comments.add(it) }
        }
        val created = c.createdAt.toString()
        return mapOf(
            "result" to true,
            "comment" to mapOf(
                "id" to c.id, "item_id" to c.itemId, "comment" to c.text, "open_flag" to 1, "user_id" to poster.id,
                "user" to mapOf(
                    "id" to poster.id, "profile_img_url" to poster.profileImageUrl, "screen_name" to poster.screenName,
                    "bio" to "", "created_at" to created,
                ),
                "created_at" to created, "updated_at" to created,
            ),
        )
    }

    private fun delete(commentId: Long?): Any {
        val id = commentId ?: throw Refused(404, "The comment does not exist")
        val me = user ?: throw Refused(401, "Sign in to delete comments")
        synchronized(this) {
            val c = comments.find { it.id == id } ?: throw Refused(404, "The comment does not exist")
            if (c.user.id != me.id && api.items[c.itemId]?.userId != me.id) throw Refused(403, "This comment can't be deleted")
            comments.remove(c)
        }
        return mapOf("result" to true)
    }

    private fun answer(ex: HttpExchange) {
        val (status, reply) = try {
            val rest = ex.requestURI.path.removePrefix("/api/v3/comments").trim('/')
            when {
                rest.isNotEmpty() && ex.requestMethod == "DELETE" -> 200 to delete(rest.toLongOrNull())
                rest.isNotEmpty() -> throw Refused(405, "Method not allowed")
                ex.requestMethod == "GET" -> 200 to list(ex.query()["item_id"]?.toLongOrNull())
                ex.requestMethod == "POST" -> 200 to post(ex.form())
                else -> throw Refused(405, "Method not allowed")
            }
        } catch (e: Refused) {
            e.status to errorBody(e.message)
        }
        ex.sendJson(gson, status, reply)
    }
}

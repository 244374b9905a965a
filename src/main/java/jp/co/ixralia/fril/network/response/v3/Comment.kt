/*
 * Serializable comment record read from JSON, with a companion helper that copies its fields into
 * an ItemHistory.
 */
package jp.co.ixralia.fril.network.response.v3

import com.google.gson.annotations.SerializedName as b_2
import app.listing4.ItemHistory
import java.io.Serializable
import java.util.Date

data class Comment(
    @b_2("id")
    val id: Long = 0,
    @b_2("user_id")
    val userId: Int = 0,
    @b_2("item_id")
    val itemId: Long = 0,
    @b_2("comment")
    val comment: String?,
    @b_2("screen_name")
    val screenName: String?,
    @b_2("profile_img")
    val profileImageUrl: String?,
    @b_2("created_at")
    val createdAt: Date?
) : Serializable {

    companion object {
        /**
         * A fixed serialVersionUID keeps Java-serialized Comment objects readable while the fields
         * stay compatible.
         */
        private const val serialVersionUID = 5920976316974553943L

        /**
         * Passes id, userId, comment text, screen name, profile image URL and creation date to
         * ItemHistory in that positional order; itemId is not carried over.
         */
        fun createComment(comment: Comment): ItemHistory {
            return ItemHistory(
                comment.id,
                comment.userId,
                comment.comment,
                comment.screenName,
                comment.profileImageUrl,
                comment.createdAt
            )
        }
    }
}

/*
 * Models the server's reply to posting a comment, using Gson SerializedName keys: a result flag
 * and the stored comment with its author nested as User. The companion's createComment reads both
 * the comment and its author to build an ItemHistory.
 */
package jp.co.ixralia.fril.network.response.v3

import app.listing4.ItemHistory
import com.google.gson.annotations.SerializedName as JsonField
import java.util.Date

data class PostCommentResult (
    @JsonField("result")
    val isResult: Boolean,

    @JsonField("comment")
    val comment: Comment
){
    /**
     * This is a plain class, not a data class, so two instances are equal only when they are the
     * same object. Its author is held as a nested User, which supplies the screen name and image
     * URL to createComment.
     */
    class Comment(
        @JsonField("id")
        val id: Long,

        @JsonField("item_id")
        val itemId: Long,

        @JsonField("comment")
        val comment: String,

        @JsonField("open_flag")
        val isOpen: Int,

        @JsonField("user_id")
        val userId: Int,

        @JsonField("user")
        val user : User,

        @JsonField("created_at")
        val createdAt: Date,

        @JsonField("updated_at")
        val updatedAt: Date
    ){
        companion object {
            /**
             * Maps to an ItemHistory in the order id, user id, text, screen name, image URL and
             * creation time; openness, itemId and updatedAt are dropped.
             */
            fun createComment(comment: Comment) : ItemHistory{
                return ItemHistory(
                    comment.id,
                    comment.userId,
                    comment.comment,
                    comment.user.screenName,
                    comment.user.profileImageUrl,
                    comment.createdAt
                )
            }
        }
    }

    /**
     * profileImageUrl is the only nullable field here and is passed to ItemHistory as it was read;
     * createdAt stays a raw String, unlike the Date fields of Comment.
     */
    data class User(
        @JsonField("id")
        val id: Int,

        @JsonField("profile_img_url")
        val profileImageUrl: String?,

        @JsonField("screen_name")
        val screenName: String,

        @JsonField("bio")
        val bio: String,

        @JsonField("created_at")
        val createdAt: String
    )
}

/*
 * Wraps the API service's comment calls for one item or comment id and returns each outcome as a
 * Kotlin Result. Fetching maps each listed comment inline into ItemHistory. Posting reuses the
 * companion's toComment mapping. Deleting yields no value.
 */
package app.comment

import app.listing4.ItemHistory
import app.network.ApiService
import java.util.concurrent.CancellationException
import jp.co.ixralia.fril.network.response.v3.PostCommentResult

class CommentRepository (
  private val frilService: ApiService
) {
  companion object {
    /**
     * Maps the comment's id to id, the user id to count, the text to name, and the nested user's
     * screen name and image URL to note and code.
     */
    fun toComment(result: PostCommentResult): ItemHistory =
      ItemHistory(
        id = result.comment.id,
        count = result.comment.userId,
        name = result.comment.comment,
        note = result.comment.user.screenName,
        code = result.comment.user.profileImageUrl,
        date = result.comment.createdAt,
      )
  }

  // Failures are wrapped in the Result, except cancellation, which is rethrown.
  suspend fun fetchComments(itemId: Long) = runCatching {
    val result = frilService.getComments(itemId)

    // A null comments list gives a successful Result holding null, not an empty list.
    result.comments?.map { comment -> ItemHistory(
      id = comment.id,
      count = comment.userId,
      name = comment.comment,
      note = comment.screenName,
      code = comment.profileImageUrl,
      date = comment.createdAt,
    ) }
  }.onFailure { if (it is CancellationException) throw it }

  suspend fun postComment(itemId: Long, comment: String) = runCatching {
    val result = frilService.postComment(itemId, comment)
    toComment(result)
  }.onFailure { if (it is CancellationException) throw it }

  /**
   * Deletes the comment with the given id; success carries no value.
   */
  suspend fun deleteComment(id: Long): Result<Unit> = runCatching {
    frilService.deleteComment(id)
    // The explicit Unit keeps the lambda matching Result<Unit> whatever deleteComment returns.
    Unit
  }.onFailure { if (it is CancellationException) throw it }
}

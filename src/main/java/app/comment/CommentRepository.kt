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
     * Maps the nested comment and user of a post response into the flat ItemHistory used
     * elsewhere.
     */
    fun toComment(result: PostCommentResult): ItemHistory =
      ItemHistory(
        id = result.comment.id,
        userId = result.comment.userId,
        comment = result.comment.comment,
        screenName = result.comment.user.screenName,
        profileImageUrl = result.comment.user.profileImageUrl,
        createdAt = result.comment.createdAt,
      )
  }

  // Failures are wrapped in the Result, except cancellation, which is rethrown.
  suspend fun fetchComments(itemId: Long) = runCatching {
    val result = frilService.getComments(itemId)

    // Null comments stay null in a successful Result rather than becoming an empty list.
    result.comments?.map { comment -> ItemHistory(
      id = comment.id,
      userId = comment.userId,
      comment = comment.comment,
      screenName = comment.screenName,
      profileImageUrl = comment.profileImageUrl,
      createdAt = comment.createdAt,
    ) }
  }.onFailure { if (it is CancellationException) throw it }

  suspend fun postComment(itemId: Long, comment: String) = runCatching {
    val result = frilService.postComment(itemId, comment)
    toComment(result)
  }.onFailure { if (it is CancellationException) throw it }

  /**
   * Despite its name, this deletes the comment with the given id; success carries no value.
   */
  suspend fun delay(id: Long): Result<Unit> = runCatching {
    frilService.deleteComment(id)
    Unit
  }.onFailure { if (it is CancellationException) throw it }
}

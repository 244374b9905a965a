/*
 * Wraps CommentSection as one lazy list row, binding the comment state and its event callback at
 * construction so the row body needs no further arguments.
 */
package app.itemdetail.action

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import comment.CommentEvent
import comment.CommentSection
import comment.CommentState

class CommentItem(
    private val commentState: CommentState,
    private val onCommentAction: (CommentEvent) -> Unit
) {

    @Composable
    fun Content(item: LazyItemScope) {
            CommentSection(
                commentState,
                onCommentAction,
                null
            )
        }
    }

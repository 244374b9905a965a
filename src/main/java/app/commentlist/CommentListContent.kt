/*
 * Lays out the comment list screen. When the UI is hidden, a full-width bar replaces everything.
 * Otherwise a column shows the comments or an empty placeholder above an input field. Values are
 * read from CommentListState, and item clicks and input actions both leave through one event
 * callback.
 */
package app.commentlist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.FullWidthBarWithModifier

@Composable
internal fun CommentListContent(
    commentListState: CommentListState,
    onItemClick: (CommentListEvent) -> Unit,
    onTextChanged: (TextFieldValue) -> Unit,
    uiHidden: Boolean
) {
    if (uiHidden) {
        FullWidthBarWithModifier()
    } else {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Both branches take weight(1f), so the list or the placeholder fills the space left
            // above the input field, which keeps its own height at the bottom.
            if (commentListState.comments.isEmpty()) {
                EmptyState(modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f))
            } else {
                CommentList(
                    uiState = commentListState,
                    clickActions = onItemClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )
            }
            // The input field appears whether or not there are comments, and it reports its
            // actions through onItemClick, the same callback the list items use.
            CommentInputField(
                // isFocused is the view model's posting flag and isLoading its focus request (set
                // from "request_focus" and by a reply).
                isSending = commentListState.isFocused.value,
                commentInputValue = commentListState.textFieldValue,
                sendEnabled = commentListState.sendEnabled.value,
                count = 140,
                counterColor = commentListState.counterColor.value,
                onTextChangedAction = onTextChanged,
                clickActions = onItemClick,
                isFocused = commentListState.isLoading.value
            )
        }
    }
}

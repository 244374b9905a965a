/*
 * Draws the authenticity checkbox as a lazy list item using the container's mode and loading
 * value; checkbox changes go to a BooleanStateSetter on its state, and note edits become
 * CommissionEdited actions.
 */
package app.exhibit

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class CommissionItem(val state: DialogContainer, val onAction: (CommentUiState) -> Unit)
{
    @Composable
    fun LazyItemScope.content() {
        val mode = state.state.mode
        val loading = state.loading.value

        ListingComposables.AuthenticityCheckbox(
            mode = mode,
            loading = loading,
            onCheckedChange  = BooleanStateSetter(state.state),
            onNoteChange = NoteChangeHandler(onAction)
        )
    }
}

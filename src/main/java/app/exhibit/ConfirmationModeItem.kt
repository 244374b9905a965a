/*
 * Draws a divider and then the terms section as a lazy list item, and sends agreement, note submit
 * and note change events to onEdit.
 */
package app.exhibit

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ConfirmationModeItem(val uiState: DialogContainer, val onEdit: (CommentUiState) -> Unit)
{
    @Composable
    fun LazyItemScope.content() {
        MenuDivider()
        // The section is shown only in PRE_AUTHENTICITY mode while the state's visible flag is
        // also set.
        val visible = uiState.state.mode == AuthenticityMessageType.PRE_AUTHENTICITY && uiState.state.visible

        ListingComposables.TermsSection(
            visible = visible,
            onAgreed = EventCallback(0, onEdit),
            onNoteSubmit = StringEvent(onEdit),
            onNoteChange = NoteSubmitHandler(onEdit)
        )
    }
}

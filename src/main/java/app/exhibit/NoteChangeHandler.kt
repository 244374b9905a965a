/*
 * Wraps each note text change in a CommissionEdited action for the callback.
 */
package app.exhibit

class NoteChangeHandler(private val onNoteChange: (CommentUiState) -> Unit): (String) -> Unit {
    override fun invoke(p1: String) {
        onNoteChange(CommentUiState.CommissionEdited(p1))
    }
}

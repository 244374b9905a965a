/*
 * Passes each string it gets to the callback as a NoteChanged action.
 */
package app.exhibit

class NoteSubmitHandler(val onNoteSubmit: (CommentUiState) -> Unit): (String) -> Unit {
    override fun invoke(p1: String) {
        onNoteSubmit(CommentUiState.NoteChanged(p1))
    }
}

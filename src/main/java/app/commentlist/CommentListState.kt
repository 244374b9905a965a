package app.commentlist

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import app.listing4.ItemHistory
import app.theme.ColorPalette

/**
 * Snapshot state of the comment list screen: the comments, the input field and the flags the view
 * model sets while loading and posting. [commentCount] and [selectedIndex] are the ids that the
 * rows compare each comment's user id against (the latter is the signed-in user's id, null when
 * signed out).
 */
class CommentListState(val commentCount: Int, val selectedIndex: Int?) {
    val comments = SnapshotStateList<ItemHistory>()
    val isLoading = mutableStateOf(false)
    val isSending = mutableStateOf(false)
    val isFocused = mutableStateOf(false)
    var textFieldValue by mutableStateOf(TextFieldValue())

    @Suppress("UNCHECKED_CAST")
    val sendEnabled: State<Boolean> = derivedStateOf(CommentLengthValidator(this) as () -> Boolean)

    /** The typed length turns to the alert colour once it is over the 140-character limit. */
    val counterColor: State<Color> = derivedStateOf {
        if (textFieldValue.text.length > 140) ColorPalette.Alert else ColorPalette.textSecondary
    }
}

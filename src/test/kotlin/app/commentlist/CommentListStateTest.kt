package app.commentlist

import androidx.compose.ui.text.input.TextFieldValue
import app.theme.ColorPalette
import org.junit.Assert.assertEquals
import org.junit.Test

class CommentListStateTest {
    // A comment is sent only when it is not blank and at most 140 characters long; past the limit
    // the counter turns to the alert colour.
    @Test
    fun sendIsEnabledOnlyForANonBlankCommentWithinTheLimit() {
        val state = CommentListState(0, 9)
        fun check(text: String) = state.run { textFieldValue = TextFieldValue(text); sendEnabled.value to counterColor.value }
        assertEquals(false to ColorPalette.textSecondary, check(" \n "))
        assertEquals(true to ColorPalette.textSecondary, check("a".repeat(140)))
        assertEquals(false to ColorPalette.Alert, check("a".repeat(141)))
    }
}

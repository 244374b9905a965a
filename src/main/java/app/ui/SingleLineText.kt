/*
 * Flattens text-field input to one line by replacing each '\n' with a space; '\r' is left as it
 * is.
 */
package app.ui

import androidx.compose.ui.text.input.TextFieldValue

object SingleLineText {
    fun withoutNewlines(state: TextFieldValue): TextFieldValue {
        val text = state.text
        val replaced = singleLine(text)
        // An unchanged string returns the same value, keeping its selection and composition as
        // they were.
        return if (replaced == text) state else state.copy(text = replaced)
    }

    fun singleLine(text: String): String {
        return text.replace(
            oldChar = '\n',
            newChar = ' ',
        )
    }
}

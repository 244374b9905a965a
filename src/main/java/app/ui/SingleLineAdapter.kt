/*
 * Wraps a text-field callback so each incoming value reaches it with line feeds turned into
 * spaces.
 */
package app.ui

import androidx.compose.ui.text.input.TextFieldValue

class SingleLineAdapter(
    val callback: (TextFieldValue) -> Unit
) : (TextFieldValue) -> Unit {
    override fun invoke(state: TextFieldValue) {
        callback(SingleLineText.withoutNewlines(state))
    }
}

/*
 * Function object that passes each TextFieldValue straight to the wrapped callback, unchanged.
 */
package app.auth.ui

import androidx.compose.ui.text.input.TextFieldValue

private class ClickForwarder(
    private val callback: (TextFieldValue) -> Unit
) : (TextFieldValue) -> Unit {
    override fun invoke(state: TextFieldValue) {
        callback(state)
    }
}

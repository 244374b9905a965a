/*
 * Converts incoming text with SingleLineText.singleLine and passes the result to the callback.
 */
package app.auth.ui

import app.ui.SingleLineText

internal class TrimmingTextHandler(
    private val onTrimmed: (String) -> Unit,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        val trimmed = SingleLineText.singleLine(value)
        onTrimmed(trimmed)
    }
}

/*
 * Handles text-field changes by collapsing the input to a single line and passing it on only if it
 * fits within maxLength.
 */
package app.settings.compose

import androidx.compose.ui.text.input.TextFieldValue
import app.ui.SingleLineText

class MaxLengthFilter(
    private val maxLength: Int, private val onResult: (TextFieldValue) -> Unit
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        val newVal = SingleLineText.singleLine(value.annotatedString.text)
        // Longer input is dropped and onResult is not called at all. For example, with maxLength
        // 7, an 8-character paste is ignored.
        if (newVal.length <= maxLength) onResult(value.copy(text = newVal))
    }
}

/*
 * Appends the TextLayoutResult held in valueState to the given list and returns true; while the
 * state is null, it returns false and leaves the list untouched.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

class TextLayoutCollector(
    val valueState: MutableState<*>
) : (MutableList<TextLayoutResult>) -> Boolean {
    override fun invoke(textLayoutResults: MutableList<TextLayoutResult>): Boolean {
        val value = valueState.value as TextLayoutResult?
        return if (value != null) {
            textLayoutResults.add(value)
            true
        } else {
            false
        }
    }
}

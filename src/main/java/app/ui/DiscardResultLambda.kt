/*
 * A text layout callback that accepts each TextLayoutResult and ignores it.
 */
package app.ui

import androidx.compose.ui.text.TextLayoutResult

class DiscardResultLambda : (TextLayoutResult) -> Unit {
    override fun invoke(result: TextLayoutResult) {}
}

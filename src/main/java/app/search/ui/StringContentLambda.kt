/*
 * Wraps a fixed string as composable content rendered through IconLabel.
 */
package app.search.ui

import androidx.compose.runtime.Composable

class StringContentLambda(
    private val content: String,
) {
    @Composable
    operator fun invoke()
    {
        IconLabel(content)
    }
}

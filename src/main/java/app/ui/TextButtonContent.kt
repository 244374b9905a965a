/*
 * Composable row content that resolves the held UiString during composition and shows the result
 * as a single Text. The RowScope receiver is not used.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.messaging.UiString
import app.messaging.resolveComposable

class TextButtonContent(private val textResolver: UiString) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            text = resolveComposable(textResolver)
        )
    }
}

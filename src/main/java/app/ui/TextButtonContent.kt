package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.messaging.UiString
import messaging.resolveComposable

/**
 * Button content that resolves its UiString during composition.
 */
class TextButtonContent(private val textResolver: UiString) : @Composable (RowScope) -> Unit {
    @Composable
    override fun RowScope.invoke() {
        Text(
            text = resolveComposable(textResolver)
        )
    }
}

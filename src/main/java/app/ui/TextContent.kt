/*
 * Shows the text resolved from the controller's textFlow by resolveComposable in a single Text.
 */
package app.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.messaging.resolveComposable

private class TextContent(
    val model: SheetController,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text(resolveComposable(model.textFlow))
    }
}

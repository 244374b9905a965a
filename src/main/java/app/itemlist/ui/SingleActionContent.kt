/*
 * A callable composable draws one text button that runs onAction on click, with cancelButtonLambda
 * as content.
 */
package app.itemlist.ui

import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import app.itemlist.ui.ComposableSingletons.cancelButtonLambda

internal class SingleActionContent(private val onAction: () -> Unit) {
    @Composable
    operator fun invoke() {
        TextButton(onClick = onAction, content = cancelButtonLambda)
    }
}

/*
 * Resolves a UiString during composition and shows the result as plain Text.
 */
package app.auth.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.messaging.UiString
import app.messaging.resolveComposable

@Composable
internal fun DialogTextContent(items: UiString) {
    Text(
        text = resolveComposable(items)
    )
}

/*
 * Composable callable that shows a UiString, resolved during composition, as one Material Text.
 */
package app.exhibit

import androidx.compose.runtime.Composable
import app.messaging.UiString
import app.messaging.resolveComposable

class AlertContentLambda(
    private val contents: UiString
) {
    @Composable
    operator fun invoke() {
        androidx.compose.material.Text(text = resolveComposable(contents))
    }
}

/*
 * Renders an icon button that calls the supplied close callback and shows the shared close icon as
 * its content.
 */
package app.feature

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

class CloseButtonLambda(
    private val onClose: () -> Unit
) {

    @Composable
    operator fun invoke() {
        IconButton(
            onClick = onClose,
            content = ComposableHolder.cachedLambda
        )
    }
}

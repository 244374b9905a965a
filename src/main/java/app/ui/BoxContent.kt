/*
 * Wraps the content in a Box whose modifier applies the outer modifier before the inner one and
 * passes minimum constraints down to the content.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class BoxContent(
    private val outerModifier: Modifier,
    private val innerModifier: Modifier,
    private val content: @Composable() () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(
            outerModifier.then(innerModifier),
            propagateMinConstraints = true
        ) {
            content()
        }
    }
}

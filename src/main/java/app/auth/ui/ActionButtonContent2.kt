/*
 * Wraps a click callback as a composable lambda that hands it, with
 * ComposableSingletons.actionButtonContent as content, to b0_2.b.
 */
package app.auth.ui

import B0.b0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

class ActionButtonContent2(
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        b0_2.b(onClick, null, false, null, null, null, ComposableSingletons.actionButtonContent, currentComposer, 805306368, 510)
    }
}

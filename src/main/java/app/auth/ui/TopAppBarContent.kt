/*
 * Renders a top-bar slot in which the icon button opens a dropdown by setting the shared
 * expandedState to true, and the dropdown reads that same state. Its dismiss handler and item
 * content receive expandedState too, so all three act on one flag.
 */
package app.auth.ui

import androidx.compose.material.DropdownMenu
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import l0.D0_2

class TopAppBarContent(
    val enabled: Boolean,
    val expandedState: MutableState<Boolean>,
    val onItemSelected: (ScreenEvent) -> Unit
) : @Composable (D0_2) -> Unit {
    @Composable
    override fun invoke(scope: D0_2) {
        // Remembered without keys, so the lambda created on first composition is reused on every
        // recomposition.
        val onClick = remember { { expandedState.value = true } }
        IconButton(
            onClick = onClick,
            enabled = enabled,
            content = ComposableSingletons.lambdaThree
        )

        val isExpanded = expandedState.value
        val onDismiss = remember { SwitchedLoadedAction(0, expandedState) as () -> Unit }
        DropdownMenu(
            expanded = isExpanded,
            onDismissRequest = onDismiss,
            content = DropdownMenuContent(onItemSelected, expandedState)
        )
    }
}

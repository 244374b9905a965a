/*
 * Draws a compact arrow button that toggles a ToggleState: the icon points up while item.secondary
 * is true and down otherwise.
 */
package app.itemdetail2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProvideLocalContent(item: ToggleState, onClick: () -> Unit) {
    // Turns off Material's minimum touch-target padding, so the button keeps its own size.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        // secondary is flipped before onClick runs, so the callback already sees the new value.
        TextButton(onClick = {
            item.secondary.value = !item.secondary.value
            onClick()
        }) {
            Icon(
                if (item.secondary.value) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = null
            )
        }
    }
}

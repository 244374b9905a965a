/*
 * Draws the three-dot icon button for an item. A click calls onClick and then sets the shared
 * expandedState to true, which opens the dropdown that ConditionMenu reads from the same state.
 */
package app.itemlist.ui

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** Button that opens an item's dropdown menu. */
class ItemActionButton(
    val onClick: () -> Unit,
    val enabled: Boolean,
    val expandedState: MutableState<Boolean>,
) {

    /**
     * While enabled is false, clicks are ignored and the menu cannot open.
     */
    val content: @Composable () -> Unit = {
        IconButton(
            onClick = {
                onClick()
                expandedState.value = true
            },
            enabled = enabled,
        ) {
            Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
        }
    }
}

/*
 * Draws the grip icon for reordering SectionType rows by passing the shared ReorderState and the
 * row's key to dragHandle, and insets it with contentPadding from MenuScreens.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.ui.ReorderState


import jp.co.ixralia.fril.ui.components.dragHandle

import mylist.model.SectionType

// Drag handle icon shown at the end of each reorderable row
@Composable
fun MenuIconEffect(
    state: ReorderState<SectionType>,
    key: SectionType
) {
    // dragHandle comes before padding, so its area includes the padded bounds.
    Icon(
        imageVector = Icons.Default.Menu,
        contentDescription = null,
        modifier = Modifier
            .dragHandle(state, key)
            .padding(contentPadding)
    )
}

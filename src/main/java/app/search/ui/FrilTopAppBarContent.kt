/*
 * Adds a close-icon button to a row, and the button invokes the given callback when tapped. The
 * icon has no content description.
 */
package app.search.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

@Composable
public fun RowScope.FrilTopAppBarContent(
    navController: () -> Unit
) {
    IconButton(onClick = navController) {
        Icon(Icons.Filled.Close, contentDescription = null)
    }
}

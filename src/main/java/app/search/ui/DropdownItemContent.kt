/*
 * Renders the given label as a single Text inside a RowScope.
 */
package app.search.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.DropdownItemContent(label: String) {
    Text(
        text = label,
    )
}

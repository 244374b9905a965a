/*
 * Draws a chip label as one Text in the theme's caption style, callable only inside a RowScope.
 */
package app.search.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

// Label text shown inside a FilterChip.
@Composable
fun RowScope.FilterChipLabel(label: String) {
    Text(text = label, style = MaterialTheme.typography.caption)
}

package app.selector

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Thick divider separating a group of options.
@Composable
internal fun SectionDivider(modifier: Modifier = Modifier) {
    // 8dp thickness marks a group break, against the default thin line used between options.
    Divider(modifier = modifier, thickness = 8.dp)
}

// Thin divider between options, indented at the start.
@Composable
internal fun InsetDivider(modifier: Modifier = Modifier) {
    // Padding only at the start leaves the line running to the end edge.
    Divider(modifier = modifier.padding(start = 16.dp))
}

package app.search.ui

import B0.LocalTypography
import B0.Text
import androidx.compose.runtime.Composable
import l0.RowScope

// Label text shown inside a FilterChip.
@Composable
fun RowScope.FilterChipLabel(label: String) {
    // Style comes from the current LocalTypography, so the label follows theme changes.
    Text(text = label, style = LocalTypography.current.l)
}

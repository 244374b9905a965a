/*
 * Draws one basic-info filter row for use inside an animated visibility block, with an optional
 * separator above a filter chip.
 */
package app.listing2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.sell.listing.FilterKind
import app.sell.listing.FilterUiState

@Composable
fun AnimatedVisibilityScope.AnimatedItemContent(
    index: Int,
    uiState: FilterUiState,
    kind: FilterKind,
    onClick: (FilterKind) -> Unit
) {
    Column {
        // Index 0 gets no divider, so the list starts flush; each later row gets a divider inset
        // 16dp from the start.
        if (index > 0) {
            Divider(modifier = Modifier.padding(start = 16.dp))
        }
        // The chip's no-argument click is adapted to report this row's kind.
        FilterChip(uiState, kind, { onClick(kind) }, modifier = Modifier)
    }
}

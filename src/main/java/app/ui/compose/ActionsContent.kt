/*
 * Shows a horizontally scrolling row of stock item thumbnails inside an animated visibility scope,
 * and scrolls the selected item into view. The items come from LazyRowContent, built from the same
 * ListState and click callback. A LaunchedEffect keyed on that state calls
 * selectedItemScrollEffect with a pixel offset each time the state changes.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

class ActionsContent(
    private val uiState: ListState,
    private val clickActions: (ListAction) -> Unit,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        val lazyListState = rememberLazyListState() // State holder for LazyRow

        val density = LocalDensity.current // Local density for pixel conversion

        // 56.dp is the thumbnail size in StockItemRowContent and 8.dp is the row spacing, so the
        // offset is one item plus one gap; at density 2.0 this gives 128 px.
        val selectedItemScrollOffsetPx = with(density) {
            (56.dp + 8.dp).toPx()
        } // Scroll offset amount in pixels

        // Keyed on uiState, so the effect is cancelled and relaunched only when a non-equal state
        // arrives, and recomposing with an equal state does not scroll again.
        LaunchedEffect(uiState) {
            lazyListState.selectedItemScrollEffect(uiState, selectedItemScrollOffsetPx)
        } // Side effect: scrolls LazyRow based on UI state item selection

        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 8.dp)
                .selectableGroup(),
            state = lazyListState,
            contentPadding = PaddingValues(
                horizontal = 16.dp
            ),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = LazyRowContent(uiState, clickActions)
        ) // LazyRow: displays the stock items
    }
}

/*
 * Draws the search panel: a lazy list whose content comes from FeedListBuilder, a snackbar pinned
 * to the bottom, and a brand selection dialog while SearchState.isSearching is true. All user
 * actions leave through onEvent.
 */
package app.filter

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.brand.BrandSearchHost
import app.brand.SelectionDialog
import app.ui.SnackbarHost

class SearchPanelContent(
    private val onEvent: (FilterEvent) -> Unit,
    private val state: SearchState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Rebuilt only when onEvent or state changes, so the list content lambda stays the same
        // across recompositions.
        val listContent = remember(onEvent, state) { FeedListBuilder(onEvent, state) }
        LazyColumn(content = listContent)
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            SnackbarHost(state.snackbarHelper)
        }
        // Reading the MutableState here makes the dialog appear or disappear as soon as the flag
        // flips.
        if (state.isSearching.value) {
            val onCleared = remember(onEvent) { ShowDetailAction(onEvent) }
            val onSetDisabled = remember(onEvent) { IntStringFlagAction(onEvent) }
            @Suppress("UNCHECKED_CAST")
            SelectionDialog(
                onCleared as () -> Unit,
                BrandSearchHost.BrandsViewMode.BrandSearch,
                onSelect = onSetDisabled as (Int, String, Boolean) -> Unit
            )
        }
    }
}

/*
 * Stacks three layers in a Box: the main SearchScreen, then a SearchAnimatedVisibility overlay,
 * then a refresh element. Later Box children draw over earlier ones, so the last two sit on top of
 * the screen. state.isSearchEnabled drives both the overlay and whether the screen's semantics are
 * hidden.
 */
package app.search.ui

import B0.LocalColors
import E0.q_2
import S0.Alignment
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.itemdetail.SearchResult
import app.itemdetail.SearchResultItem
import app.ui.PagerController
import m0.E_2
import androidx.compose.ui.semantics.clearAndSetSemantics

// Search screen with the animated visibility content and the refresh indicator on top.
@Composable
fun SearchScreenContent(
    state: SearchFilterStore,
    onItemClick: (SearchResult.ImageBanner) -> Unit,
    onTextChange: (String, Int) -> Unit,
    onClear: () -> Unit,
    onChipClick: (Int, SearchResultItem) -> Unit,
    onChipChange: (Int, SearchResultItem, Boolean) -> Unit,
    onSearch: () -> Unit,
    onFocus: PagerController,
    onCancel: () -> Unit,
    lazyListState: E_2,
    scrollState: q_2,
) {
    Box(
        contentAlignment = Alignment.a,
        propagateMinConstraints = false,
    ) {
        // Keyed on both callbacks, so the same cancel action survives recompositions until either
        // one changes.
        val onCancelAction = remember(onFocus, onCancel) {
            CancelJobAction(onFocus, onCancel)
        }
        SearchScreen(
            state = state,
            onItemClick = onItemClick,
            onTextChange = onTextChange,
            onClear = onClear,
            onChipClick = onChipClick,
            onChipChange = onChipChange,
            onSearch = onSearch,
            onCancel = onCancelAction,
            modifier = if (state.isSearchEnabled) {
                // While search is enabled, the screen's semantics are replaced with nothing,
                // hiding it from accessibility services; the empty block is remembered once.
                Modifier.clearAndSetSemantics(remember { ClearSemanticsAction() })
            } else {
                Modifier
            },
            lazyListState = lazyListState,
        )
        SearchAnimatedVisibility(state.isSearchEnabled, null)
        // Receives the refreshing flag and the scroll state, is aligned with Alignment.b inside
        // the Box, and gets a transparent colour and a colour from LocalColors.
        E0.a(
            state.isRefreshing,
            scrollState,
            Modifier.align(Alignment.b),
            Color.Transparent,
            LocalColors.current.e(),
            false,
        )
    }
}

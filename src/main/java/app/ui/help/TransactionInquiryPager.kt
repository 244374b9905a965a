/*
 * Renders one pager page of transaction help, picking the tab from the page index and its state
 * from stateForTab. While isFirstLoading is true a full-width bar is shown; otherwise there is a
 * list when items exist, or the tab title when they don't. Item clicks are wrapped as
 * TransactionItemClicked events and passed to onItemClick.
 */
package app.ui.help

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.FullWidthBar
import app.ui.pageEffect

class TransactionInquiryPager(
    private val stateForTab: (TransactionTab) -> TransactionInquiryUiState,
    private val onItemClick: (HelpEvent) -> Unit,
    private val onTabSelected: (TransactionTab) -> Unit
) {
    @Composable
    fun PagerScope.Page(page: Int) {
        // Page index maps directly to enum order, so page 0 is SELL and page 1 is PURCHASED, and
        // any other page throws.
        val tab = TransactionTab.entries[page]
        val state = stateForTab(tab)
        val listState = rememberLazyListState()
        
        Crossfade(
            targetState = state.isFirstLoading,
            animationSpec = tween(durationMillis = 400)
        ) { isFirstLoading ->
            if (isFirstLoading) {
                FullWidthBar()
            } else {
                if (state.items.isNotEmpty()) {
                    HelpItemList(
                        items = state.items,
                        showProgress = state.isLoading,
                        listState = listState,
                        onClick = { onItemClick(HelpEvent.TransactionItemClicked(it)) },
                    )
                    // Keyed on callback and page, so the same object is reused across
                    // recompositions until either changes.
                    remember(onTabSelected, page) { CategoryLookup(page, onTabSelected) }.let {
                        listState.pageEffect { it.invoke() }
                    }
                } else {
                    TabTitle(state = TransactionTab.entries[page])
                }
            }
        }
    }
}

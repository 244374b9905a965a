/*
 * Maps each search-top FilterEvent to one of three things: an effect sent on the view model's
 * effects channel, a change to uiState's isSearching flag, or a coroutine in viewModelScope for
 * work that suspends. Selections become ShowSearchResult effects carrying a search type and a
 * SearchCondition. The handler holds only the view model and is called as a plain function.
 */
package app.filter

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.search.SearchCondition
import app.search.SearchType2
import kotlinx.coroutines.launch

/** Turns the search top's events into the view model's loads, updates and screen effects. */
internal class SearchActionHandler(private val viewModel: SearchConditionViewModel) : (FilterEvent) -> Unit {
    override fun invoke(event: FilterEvent) {
        // trySend never suspends, so invoke stays non-suspending; an effect the channel cannot
        // take is dropped rather than waited for.
        val effects = viewModel.effects
        when (event) {
            is FilterEvent.ConditionSelected ->
                effects.trySend(SearchConditionViewModel.Effect.ShowSearchResult(SearchType2.SAVED_SEARCH_CONDITION, event.condition))
            is FilterEvent.BrandSelected ->
                effects.trySend(SearchConditionViewModel.Effect.ShowSearchResult(SearchType2.BRAND, SearchCondition(brandIds = listOf(event.brand.id))))
            is FilterEvent.PositionSelected -> {
                // Unlike BrandSelected, this case also leaves searching mode before the result is
                // shown.
                viewModel.uiState.isSearching.value = false
                effects.trySend(SearchConditionViewModel.Effect.ShowSearchResult(SearchType2.BRAND, SearchCondition(brandIds = listOf(event.position))))
            }
            is FilterEvent.ItemSelected -> {
                val uri = Uri.parse(event.item.url)
                // The item's openWithExternalBrowser flag picks which effect carries the same uri.
                effects.trySend(
                    if (event.item.openWithExternalBrowser) SearchConditionViewModel.Effect.ShowContentsItemOpenWithExternalBrowser(uri)
                    else SearchConditionViewModel.Effect.ShowContentsItem(uri)
                )
            }
            is FilterEvent.TypeDetail -> effects.trySend(SearchConditionViewModel.Effect.ShowMoreContentsItem(event.moreInfo.url))
            is FilterEvent.Toggle -> viewModel.viewModelScope.launch {
                // The selection goes in twice: as 1 or 0, and as the boolean itself.
                UpdateNotifyFlagAction(viewModel, event.position, if (event.selected) 1 else 0, event.selected)()
            }
            is FilterEvent.DelayedEvent -> viewModel.viewModelScope.launch {
                SearchConditionDeleter(viewModel, event.delayMillis, event.count)()
            }
            FilterEvent.Search -> viewModel.uiState.isSearching.value = true
            FilterEvent.ClearAll -> viewModel.uiState.isSearching.value = false
            FilterEvent.Dismiss -> effects.trySend(SearchConditionViewModel.Effect.ShowDefaultItem)
            FilterEvent.CancelFilters -> effects.trySend(SearchConditionViewModel.Effect.ShowHistoryItem)
            FilterEvent.Close -> effects.trySend(SearchConditionViewModel.Effect.ShowEmptyItem)
            FilterEvent.ApplyFilters -> {
                // The three actions run side by side, with no order between them.
                viewModel.viewModelScope.launch { ReloadAction(viewModel)() }
                viewModel.viewModelScope.launch { RefreshAction(viewModel)() }
                viewModel.viewModelScope.launch { SyncAction(viewModel)() }
            }
        }
    }
}

/*
 * Captures a DetailSearchState as a SearchStateSnapshot for Compose saving; SearchStateRestorer
 * feeds it back into the constructor.
 */
package app.search2

import androidx.compose.runtime.saveable.SaverScope
import app.listing4.SearchSort

/**
 * Each snapshot field is filled from one accessor call on the state; sort is read by passing
 * RELEVANCE, and price2 comes from priceSelection's current value.
 */
val SearchStateSaver: (SaverScope.(DetailSearchState) -> DetailSearchState.SearchStateSnapshot) = { state ->
    DetailSearchState.SearchStateSnapshot(
        sort = state.selectedSort(SearchSort.RELEVANCE),
        results = state.results(),
        query = state.query(),
        price = state.price(),
        status = state.status(),
        delivery = state.delivery(),
        country = state.countryState.value,
        categories = state.isRefreshing(),
        brand = state.isExpanded(),
        directory = state.isSelectionMode(),
        price2 = state.priceSelection.current(),
        fee = state.isLoading(),
        protection = state.hasResults(),
        paypay = state.hasError(),
        favoriteCount = state.canSearch(),
        priceRange = state.isEnabled()
    )
}

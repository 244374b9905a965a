package app.search.ui

import jp.co.ixralia.fril.ui.search.SearchViewModel

/**
 * Passes the view model's current cached settings to its search history
 * store. The returned result is not used.
 *
 * @param viewModel the search view model providing the store and settings.
 */
class SearchRefreshCoroutine(
    private val viewModel: SearchViewModel,
) {
    /**
     * Reads cachedSettings at call time, so the history loads with whatever settings are cached
     * when this runs.
     */
    internal suspend fun invoke() {
        viewModel.searchHistoryStore.loadSearchHistory(viewModel.store.cachedSettings)
    }
}

/*
 * Forwards every like effect from the flow to the view model until the collecting coroutine is
 * cancelled.
 */
package app.search.ui

import jp.co.ixralia.fril.ui.search.SearchViewModel

class SearchEffectsObserver(
    private val searchViewModel: SearchViewModel,
) {

    suspend fun observe() {
        searchViewModel.useCasePostLikeItems.flow().collect { effect ->
            searchViewModel.updateItemLiked(effect.isLiked, effect.itemId)
        }
    }
}

/*
 * Starts a coroutine in the given scope that scrolls the holder's list to the top.
 */
package app.draft

import app.feed.ListStateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun PageLoader(
    scope: CoroutineScope,
    pageState: DraftItemListUiState<Any>,
    draft: ListStateHolder,
) {
    scope.launch { pageState.scrollDelegate.scrollToTop(draft) }
}

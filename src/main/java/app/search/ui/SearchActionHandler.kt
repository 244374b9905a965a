/*
 * Turns each SearchAction into a side effect: a back callback, or click tracking followed by an
 * optional request to open an external link.
 */
package app.search.ui

import android.net.Uri
import analytics.SearchContentRankingClickEvent
import jp.co.ixralia.fril.ui.search.RankingDetailScreenEvent
import jp.co.ixralia.fril.ui.search.RankingDetailViewModel

internal class SearchActionHandler(
    private val onBack: () -> Unit,
    private val viewModel: RankingDetailViewModel,
) : (SearchAction) -> Unit {
    override fun invoke(action: SearchAction) {
        when (action) {
            is SearchAction.ItemSelected -> {
                // The index is used directly, so it must be inside the current items list, or the
                // lookup throws.
                val item = viewModel.uiState.items[action.index]
                // The click is tracked before the URL is checked, so every selection is counted,
                // including ones that open nothing.
                viewModel.tracker.trackEvent(SearchContentRankingClickEvent.SEARCH_CONTENT_RANKING_CLICK)
                val frilUri = Uri.parse(item.url)
                if (!viewModel.frilSchemeUriRouterRepository.canHandle(frilUri) &&
                    (frilUri.scheme == "http" || frilUri.scheme == "https")
                ) {
                    // trySend does not suspend; if the channel cannot take the event, it is
                    // dropped.
                    viewModel.eventChannel.trySend(RankingDetailScreenEvent.OpenUri(frilUri))
                }
            }

            SearchAction.NavigateUp -> onBack()
        }
    }
}

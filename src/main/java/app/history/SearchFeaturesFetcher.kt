package app.history

import app.network.ApiService
import app.search.SearchContent2
import java.util.concurrent.CancellationException
import jp.co.ixralia.fril.network.response.v4.SearchContent

class SearchFeaturesFetcher(
    private val frilService: ApiService
) {
    fun toSearchResult(content: SearchContent): SearchContent2 =
        SearchContent2(
            type = content.type,
            title = content.title,
            subtitle = content.subtitle,
            searchItems = content.items.map {
                SearchContent2.SearchItem(
                    imageUrl = it.imageUrl,
                    title = it.title,
                    label = it.label,
                    text = it.text,
                    url = it.url,
                    openWithExternalBrowser = it.openWithExternalBrowser,
                    type = it.type
                )
            },
            searchMoreInfo = content.moreInfo?.let {
                SearchContent2.SearchMoreInfo(
                    text = it.text,
                    url = it.url
                )
            }
        )

    /**
     * Failures come back inside the Result, except cancellation, which is rethrown so the caller's
     * coroutine is cancelled.
     */
    suspend fun fetchSearchResults() =
        runCatching {
            // Each v4 content becomes a SearchContent2; a missing moreInfo stays null.
            frilService.searchFeatures().contents.map(::toSearchResult)
        }.onFailure { e ->
            if (e is CancellationException) throw e
        }
}

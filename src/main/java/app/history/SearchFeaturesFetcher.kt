/*
 * Fetches feature contents from the API service and converts each v4 SearchContent response into
 * the app.search SearchContent model. fetchSearchResults passes the list through toSearchResult
 * inside runCatching, so a network or parsing failure comes back as a failed Result instead of
 * being thrown.
 */
package app.history

import app.network.ApiService
import app.search.SearchContent as SearchContent2
import java.util.concurrent.CancellationException
import jp.co.ixralia.fril.network.response.v4.SearchContent

class SearchFeaturesFetcher(
    private val frilService: ApiService
) {
    /**
     * Copies every field one to one and builds a fresh ArrayList of converted items.
     */
    fun toSearchResult(content: SearchContent): SearchContent2 =
        SearchContent2(
            type = content.type,
            title = content.title,
            subtitle = content.subtitle,
            items = ArrayList(content.items.map {
                SearchContent2.Item(
                    imageUrl = it.imageUrl,
                    title = it.title,
                    label = it.label,
                    text = it.text,
                    url = it.url,
                    openWithExternalBrowser = it.openWithExternalBrowser,
                    type = it.type
                )
            }),
            moreInfo = content.moreInfo?.let {
                SearchContent2.MoreInfo(
                    text = it.text,
                    url = it.url
                )
            }
        )

    /**
     * Returns a Result of the converted list; cancellation is rethrown so that the calling
     * coroutine still stops.
     */
    suspend fun fetchSearchResults() =
        runCatching {
            // Each v4 content becomes an app.search.SearchContent; a missing moreInfo stays null.
            frilService.getSearchFeatures().contents.map(::toSearchResult)
        }.onFailure { e ->
            if (e is CancellationException) throw e
        }
}

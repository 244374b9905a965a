/*
 * Adds one lazy-list row for each small banner held by a HomeBannerState. Each row passes its
 * index and banner to the supplied callback through ItemCard.
 */
package app.feed6

import androidx.compose.foundation.lazy.LazyListScope
import app.listing.Banner

internal class BannerRowContent(
    private val bannerState: HomeBannerState,
    private val itemContent: (index: Int, item: Banner) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // This list reads the current snapshot-backed banner lists on access, so the count and
        // items match their values when this runs.
        val smallBanners = bannerState.smallBanners
        listScope.items(
            count = smallBanners.size,
            contentType = { index -> smallBanners[index]; null },
            itemContent = { index ->
                smallBanners[index]
                    .let { item ->
                        ItemCard(item, {
                                itemContent(index, item)
                            })
                    }
            }
        )
    }
}

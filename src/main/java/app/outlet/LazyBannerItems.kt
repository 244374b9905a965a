/*
 * Adds one lazy-list row per item, each drawn by LazyBannerRow with the given itemContent.
 */
package app.outlet

import androidx.compose.foundation.lazy.LazyListScope

class LazyBannerItems<T>(
    private val items: List<T>,
    private val itemContent: (T) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val itemsCount = items.size
        
        // With no key, rows are identified by position, and NullKeySelector gives every row a null
        // content type.
        lazyListScope.items(
            count = itemsCount,
            key = null,
            contentType = BannerItemKey(
                keySelector = NullKeySelector, 
                items = items
            ),
            itemContent = { index -> LazyBannerRow(items[index], itemContent) }
        )
    }
}

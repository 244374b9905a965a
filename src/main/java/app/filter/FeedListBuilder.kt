/*
 * Fills a lazy list from a SearchState and is handed over as the LazyListScope lambda itself. It
 * always adds one filter panel item. When the expanded flag is set, it adds the condition and
 * brand lists. It then adds one item per history entry, chosen by that entry's listing type.
 */
package app.filter

import androidx.compose.foundation.lazy.LazyListScope
import app.listing4.ListingType

class FeedListBuilder(
    private val onItemClick: (FilterEvent) -> Unit,
    private val listState: SearchState
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            FilterPanel(
                onItemClick,
                onItemClick
            )

        }
        // The flag is read each time invoke runs, so the two extra items appear or vanish only
        // when the builder is invoked again.
        if (listState.isExpanded.value) {
            lazyListScope.item {
                FilterConditionList(
                    listState.filterConditions,
                    onItemClick
                )
            }
            lazyListScope.item {
                BrandNameList(
                    listState.filters,
                    onItemClick,
                    onItemClick,
                    null
                )
            }
        }

        val spacing = ItemSpacing

        for (screen in listState.history) {
            when (screen.type) {
                ListingType.TwoColumn -> {
                    // ResultListItem returns a function, which is then applied to the item scope
                    // to emit the content.
                    lazyListScope.item { ResultListItem(screen, onItemClick)(this) }
                }
                ListingType.Ranking -> {
                    lazyListScope.item { ResultListItemWithPadding(screen, onItemClick)(this) }
                }
            }
        }
    }
}

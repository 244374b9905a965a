package app.feed2

import catalog.CatalogCompleteItem
import androidx.compose.foundation.lazy.LazyListScope

class LazyListContent2(
    private val state: WalkthroughState,
    private val itemContent: (CatalogCompleteItem, Int) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        // Reads the suggestions once, so count, content type and item content all see the same
        // list.
        val list = state.suggestions.value
        // A null key makes items keyed by position, so reordering the list does not keep per-item
        // state.
        p1.items(
            count = list.size,
            key = null,
            contentType = ListItemAccessor(list),
            itemContent = StepsContent(list, itemContent, state)
        )
    }
}

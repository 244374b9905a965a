/*
 * Lazy-list item content that draws the brand search bar from the held UI state, with the given
 * brand-click and query-change callbacks.
 */
package app.brand

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import jp.co.ixralia.fril.model.item.Brands

class BrandItemContent(
    private val state: BrandSelectUiState,
    private val onBrandClick: (Brands.Brand) -> Unit,
    private val onQueryChange: (String) -> Unit
) {
    @Composable
    public operator fun invoke(item: LazyItemScope) {
        SearchBar(state, onBrandClick, onQueryChange)
    }
}

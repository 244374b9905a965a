/*
 * Fills a lazy list with one row per CategoryFilter entry, in declaration order, each drawn by
 * OptionItemWithFooter. With no key, Compose identifies rows by their position.
 */
package app.selector

import androidx.compose.foundation.lazy.LazyListScope
import app.listing4.CategoryFilter

class OptionListBuilderAlt(
    val selected: CategoryFilter,
    val flags: Int,
    val onSelected: (CategoryFilter) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val entries = CategoryFilter.entries
        val keyProvider = EnumKeyFactory(source = NoKeyProvider, entries = entries)
        val itemContent = OptionItemWithFooter(entries = entries, selected = selected, onSelected = onSelected)
        // Every row's content type comes from EnumKeyFactory, which always yields null.
        scope.items(
            count = entries.size,
            key = null,
            contentType = keyProvider,
            itemContent = { index -> itemContent(this, index) },
        )
    }
}

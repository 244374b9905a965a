package app.search.ui

import app.listing4.ItemColor
import app.search.SearchCondition

/** Copies the condition with only the item colors replaced by the provided list (null when it is empty). */
class WithItemsCopier(private val items: List<*>) : (SearchCondition) -> SearchCondition {
    /**
     * The cast is unchecked, so non-ItemColor elements only fail later when they are read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(condition: SearchCondition): SearchCondition =
        condition.copy(
            itemColors = (if (items.isEmpty()) null else items) as List<ItemColor>?,
        )
}

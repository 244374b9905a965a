/*
 * Orders sortable listings by sortKey; a null key sorts first.
 */
package app.search.ui

import kotlin.comparisons.compareValues

class ItemSortKeyComparator<T> : Comparator<SortableListing> {
    override fun compare(a: SortableListing, b: SortableListing) = compareValues(a.sortKey, b.sortKey)
}

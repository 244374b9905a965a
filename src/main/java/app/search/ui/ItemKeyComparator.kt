/*
 * Orders listings by key; a null key sorts before any other.
 */
package app.search.ui

import kotlin.comparisons.compareValues

class ItemKeyComparator<T> : Comparator<ItemListing> {
    override fun compare(a: ItemListing, b: ItemListing) = compareValues(a.key, b.key)
}

package app.search.ui

import kotlin.comparisons.compareValues

/**
 * Orders entries by sortKey; both values must be SortableEntry, or the cast throws
 * ClassCastException.
 */
class ValueComparator2<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as SortableEntry).sortKey, (b as SortableEntry).sortKey)
    }
}

package app.search.ui

import kotlin.comparisons.compareValues

/**
 * Orders sizes by id; both values must be ItemSize, or the cast throws
 * ClassCastException.
 */
class ValueComparator2<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as ItemSize).id, (b as ItemSize).id)
    }
}

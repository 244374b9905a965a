/*
 * Orders brands by id; a null id sorts before others.
 */
package app.search.ui

import kotlin.comparisons.compareValues

class ValueComparator<T> : Comparator<ItemBrand> {
    override fun compare(o1: ItemBrand, o2: ItemBrand) = compareValues(o1.id, o2.id)
}

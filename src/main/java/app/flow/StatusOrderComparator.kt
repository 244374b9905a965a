/*
 * Orders item statuses by their enum declaration order, so earlier constants sort first.
 */
package app.flow

import app.listing4.ItemStatus
import kotlin.comparisons.compareValues

internal class StatusOrderComparator : Comparator<ItemStatus> {

    override fun compare(o1: ItemStatus, o2: ItemStatus) =
        compareValues(o1.ordinal, o2.ordinal)
}

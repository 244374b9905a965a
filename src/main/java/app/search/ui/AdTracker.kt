/*
 * Keeps a set of item statuses in step with a toggle: selecting adds the status, and deselecting
 * removes it.
 */
package app.search.ui

import app.common2.MutableOrderedSet
import app.listing4.ItemStatus

class AdTracker(private val conditions: MutableOrderedSet<ItemStatus>) : (ItemStatus, Boolean) -> Unit {
    override fun invoke(condition: ItemStatus, selected: Boolean) {
        if (selected) {
            conditions.add(condition)
        } else {
            conditions.remove(condition)
        }
    }
}

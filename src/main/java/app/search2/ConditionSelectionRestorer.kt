/*
 * Rebuilds ItemConditionState from ConditionSelectionSaver's list: checked statuses first, then
 * the flag.
 */
package app.search2

import app.listing4.ItemStatus

val ConditionSelectionRestorer: (List<Any>) -> ItemConditionState = { saved ->
    @Suppress("UNCHECKED_CAST")
    ItemConditionState(saved[0] as List<ItemStatus>, saved[1] as Boolean)
}

/*
 * Binds an item so that each checked-state change forwards the item and the new state to onToggle.
 */
package app.outlet

import app.itemdetail.SearchResultItem

class ToggleAction (
    private val onToggle: (SearchResultItem, Boolean) -> Unit,
    private val item: SearchResultItem
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        onToggle(item, checked)
    }
}

/*
 * Turns a like-checkbox toggle on a search result into OutletAction.ItemChecked, carrying both the
 * item and its new checked state.
 */
package app.outlet

import app.itemdetail.SearchResultItem

class CheckedItemAction(
    private val callback: (OutletAction) -> Unit
) : (SearchResultItem, Boolean) -> Unit {

    override fun invoke(item: SearchResultItem, checked: Boolean) {
        callback(OutletAction.ItemChecked(item, checked))
    }
}

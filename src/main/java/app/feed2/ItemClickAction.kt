package app.feed2

import X0.l_2
import catalog.CatalogCompleteItem
import s1.O1_2

/**
 * Wraps a click on a catalog item into an ItemLongClick event, after notifying the optional
 * callback and clearing the state holder.
 */
class ItemClickAction(
    private val callback: O1_2?,
    private val stateHolder: l_2,
    private val onClick: (UiEvent) -> Unit
) : (CatalogCompleteItem, Int) -> Unit {
    override fun invoke(item: CatalogCompleteItem, index: Int) {
        callback?.a()
        stateHolder.p(false)
        onClick(UiEvent.ItemLongClick(item, index))
    }
}

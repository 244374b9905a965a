package app.feed2

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import catalog.CatalogCompleteItem

/**
 * Wraps a click on a catalog item into an ItemLongClick event, after notifying the optional
 * callback and clearing the state holder.
 */
class ItemClickAction(
    private val callback: SoftwareKeyboardController?,
    private val stateHolder: FocusManager,
    private val onClick: (UiEvent) -> Unit
) : (CatalogCompleteItem, Int) -> Unit {
    override fun invoke(item: CatalogCompleteItem, index: Int) {
        callback?.hide()
        stateHolder.clearFocus(false)
        onClick(UiEvent.ItemLongClick(item, index))
    }
}

package app.feed2

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import catalog.CatalogCompleteItem

/**
 * Wraps a click on a catalog item into an ItemLongClick event, after hiding the optional
 * keyboard and clearing the focus.
 */
class ItemClickAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val onClick: (UiEvent) -> Unit
) : (CatalogCompleteItem, Int) -> Unit {
    override fun invoke(item: CatalogCompleteItem, index: Int) {
        keyboardController?.hide()
        focusManager.clearFocus(false)
        onClick(UiEvent.ItemLongClick(item, index))
    }
}

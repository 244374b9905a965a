/*
 * Adds the size's id to the selection when add is true and removes it otherwise, then turns
 * selection back on in either case.
 */
package app.sizegroup

import app.itemdetail.Size

internal class ToggleSizeAction(
    private val receiver: SelectMultipleSizesViewModel
) : (Size, Boolean) -> Unit {
    override fun invoke(size: Size, add: Boolean) {
        if(add) {
            receiver.uiStateImpl.selectedSizeIds += size.id
        } else {
            receiver.uiStateImpl.selectedSizeIds -= size.id
        }

        receiver.uiStateImpl.isSelectionEnabled.value = true
    }
}

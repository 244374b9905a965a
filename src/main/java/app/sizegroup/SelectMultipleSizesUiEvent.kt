package app.sizegroup

import app.itemdetail.SizeGroup

/** Results of the size selection dialog. */
sealed interface SelectMultipleSizesUiEvent {
    /**
     * A null size means no size group was chosen; an empty id list means every size of the group.
     */
    class SizeSelection(val size: SizeGroup?, val sizeIds: List<Int>) : SelectMultipleSizesUiEvent
}

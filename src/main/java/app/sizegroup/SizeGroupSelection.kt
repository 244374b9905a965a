/*
 * Models a size group selection event, defaulting to the empty group.
 */
package app.sizegroup

import app.itemdetail.SizeGroup

sealed interface SizeGroupSelection {
    class SelectedSizeGroup(
        val sizeGroup: SizeGroup = SizeGroup.EMPTY
    ) : SizeGroupSelection
}

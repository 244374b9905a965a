/*
 * Sealed result type; its single variant pairs a SizeGroup with selected size ids.
 */
package app.sizegroup

import app.itemdetail.SizeGroup

sealed interface SizeSelectionState {
    class SizeSelection(val size: SizeGroup, val sizeIds: List<Int>) : SizeSelectionState
}

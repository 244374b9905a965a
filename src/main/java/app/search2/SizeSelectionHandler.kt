/*
 * Combines two callbacks into one function that takes a size group and a size list.
 */
package app.search2

import app.itemdetail.SizeGroup

class SizeSelectionHandler(val onSizeTypeSelected: (DetailSearchDialog) -> Unit, val onSizesChanged: (SizeGroup?, List<*>) -> Unit) : (SizeGroup?, List<*>) -> Unit {

    override fun invoke(sizeGroup: SizeGroup?, sizes: List<*>) {
        // The two dialog values are reported in this order, so SelectSizeGroup is always the last
        // one passed. The size change is forwarded only after both.
        onSizeTypeSelected(DetailSearchDialog.SelectSizes)
        onSizeTypeSelected(DetailSearchDialog.SelectSizeGroup)
        onSizesChanged(sizeGroup, sizes)
    }
}

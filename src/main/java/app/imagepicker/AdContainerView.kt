/*
 * Handles a brand chosen in the selection dialog: clears isBrandFillIn, stores the brand without
 * opening a dialog, then shows the guide dialog with the given remember flag.
 */
package app.imagepicker

import app.listing2.ListingViewModel

class AdContainerView(private val receiver: ListingViewModel) : (Int, String, Boolean) -> Unit {
    override fun invoke(selectedBrandId: Int, selectedBrandName: String, remember: Boolean) {
        receiver.isBrandFillIn = false
        receiver.setSelectedBrandInfo(
            selectedBrandId = selectedBrandId,
            selectedBrandName = selectedBrandName,
            andShowDialog = false,
        )
        receiver.showGuideDialog(remember = remember)
    }
}

/*
 * Hides the suggested-categories dialog by setting its dialogState flag to false.
 */
package app.imagepicker

import app.listing2.ListingViewModel

class CategoryDialogDismiss(private val receiver: ListingViewModel) : () -> Unit {
    override fun invoke() {
        receiver.screenModel.dialogState.showSuggestedCategoriesDialog.value = false
    }
}

/*
 * Hides the brand-or-category dialog by setting its dialogState flag to false.
 */
package app.imagepicker

import app.listing2.ListingViewModel

class CategorySearchViewModel(private val receiver: ListingViewModel) : () -> Unit {
    override fun invoke() {
        receiver.screenModel.dialogState.showBrandOrCategoryDialog.value = false
    }
}

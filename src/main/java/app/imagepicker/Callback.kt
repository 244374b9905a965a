/*
 * Composes the listing form inside a background-coloured Surface and, after it, up to two dialogs
 * driven by flags in the screen model's dialogState. Each dialog is built only while its flag is
 * true. Its dismiss handler sets that flag back to false, and the next recomposition removes the
 * dialog.
 */
package app.imagepicker

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import app.brand.BrandSearchHost
import app.brand.SelectionDialog
import app.category.SuggestionsDialog

internal class Callback(private val fragment: ItemListViewModel) {
    @Composable
    operator fun invoke() {
        Surface(color = MaterialTheme.colors.background) {
            ItemFormContent(fragment = fragment).invoke()
        }
        val listingViewModel = fragment.viewModel
        val screenModel = listingViewModel.screenModel
        // Reading the State through the delegate subscribes this composable, so a change to the
        // flag shows or hides the dialog on recomposition.
        val showSuggestedCategoriesDialog by screenModel.dialogState.showSuggestedCategoriesDialog
        if (showSuggestedCategoriesDialog) {
            SuggestionsDialog(
                onDismissRequest = CategoryDialogDismiss(receiver = listingViewModel),
                onCategorySelected = CategorySelectedHandler(receiver = listingViewModel),
                openInAppWebView = AdController(receiver = fragment),
                suggestionQuery = screenModel.textFieldState.categoryContent.value.itemCategory,
            )
        }
        val showBrandOrCategoryDialog by listingViewModel.screenModel.dialogState.showBrandOrCategoryDialog
        if (showBrandOrCategoryDialog) {
            // The Listing mode is fixed here, and a pick goes to AdContainerView, which stores the
            // brand.
            val mode = BrandSearchHost.BrandsViewMode.Listing
            SelectionDialog(
                onDismissRequest = CategorySearchViewModel(receiver = listingViewModel),
                selectionType = mode,
                onSelect = AdContainerView(receiver = listingViewModel),
            )
        }
    }
}

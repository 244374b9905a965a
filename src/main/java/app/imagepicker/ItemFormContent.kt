/*
 * Renders the listing screen and wires its callbacks to the view model and fragment, mostly as
 * method references passed straight through.
 */
package app.imagepicker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import app.common2.throttleFunction1
import app.listing2.ListingItemsScreen

internal class ItemFormContent(private val fragment: ItemListViewModel) {
    @Composable
    operator fun invoke() {
        val listingViewModel = fragment.viewModel
        val screenModel = listingViewModel.screenModel
        // Click events reach fragment::dispatchClickActions only through the throttleFunction1
        // wrapper.
        val onEvent = throttleFunction1(fragment::dispatchClickActions)
        // This is a delegated read of the progress State, so the screen recomposes whenever its
        // value changes.
        val showSavingDraftProgress by listingViewModel.showSavingDraftProgress
        // The trailing null is positional, so it fills the parameter that follows
        // showSavingDraftProgress in ListingItemsScreen.
        ListingItemsScreen(
            screenModel = screenModel,
            onItemNameChange = listingViewModel::onItemNameChange,
            onPriceChange = listingViewModel::onPriceChange,
            onPriceChangeFailure = listingViewModel::setHasFocusOnPriceEditText,
            onItemNameFocus = listingViewModel::onItemNameFocus,
            onDescriptionChange = listingViewModel::onItemDescriptionChange,
            onDescriptionFocus = listingViewModel::onItemDescriptionFocus,
            onEvent = onEvent,
            onSwapImages = listingViewModel::onSwapImages,
            onBackgroundRemovalResultEvent = fragment::onBackgroundRemovalResultEvent,
            onItemFeatureOptionsSelected = listingViewModel::onItemFeatureOptionsSelected,
            onDismissEditItemFeatureDialog = listingViewModel::onDismissEditItemFeatureDialog,
            showSavingDraftProgress = showSavingDraftProgress,
            null,
        )
    }
}

/*
 * Draws the listing edit form from a ListingFormState and overlays dialogs driven by the state's
 * dialog indices. One is a background-removal screen for the image at imageIndex; the other is an
 * options dialog for the feature whose id is held in featureIndex. Form edits, focus changes and
 * image actions pass straight to ListingItemEditScreen. Dialog results go to
 * onBackgroundRemovalEvent, onItemFeatureOptionsSelected and onDismissEditItemFeatureDialog.
 */
package app.listing2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.util.fastFirstOrNull
import app.pelmera.ui.removalScreen
import app.feed2.ListScreen
import app.feature.OptionsDialog
import app.sell.listing.ListingFormState
import jp.co.ixralia.fril.ui.listing.ListingItemEditScreen

@Composable
internal fun ListingItemsScreen(
    uiState: ListingFormState,
    onItemNameChange: (String) -> Unit,
    onPriceChange: (String) -> Unit,
    onPriceFocus: (Boolean) -> Unit,
    onItemNameFocus: (Boolean) -> Unit,
    onItemDescriptionChange: (String) -> Unit,
    onItemDescriptionFocus: (Boolean) -> Unit,
    onClickAction: (Int) -> Unit,
    onSwapImages: (Int, Int) -> Unit,
    onBackgroundRemovalEvent: (Int) -> Unit,
    onItemFeatureOptionsSelected: (Int, Int) -> Unit,
    onDismissEditItemFeatureDialog: () -> Unit,
    isDescriptionFocused: Boolean,
    modifier: Modifier = Modifier,
) {
    ListingItemEditScreen(
        stateHolder = uiState,
        onItemNameChange = onItemNameChange,
        onItemPriceChange = onPriceChange,
        onPriceFocusChange = onPriceFocus,
        onItemNameFocusChange = onItemNameFocus,
        onItemDescriptionChange = onItemDescriptionChange,
        onDescriptionFocusChange = onItemDescriptionFocus,
        onItemImageAction = onClickAction,
        onImageSwap = onSwapImages,
        isDescriptionFocused = isDescriptionFocused,
        modifier = modifier,
    )
    // -1 means no image is selected for background removal
    uiState.dialogs.imageIndex.current()
        .takeIf { it != -1 }
        ?.let { imageIndex ->
            removalScreen(uiState.images.items[imageIndex], onBackgroundRemovalEvent)
        }

    ListScreen()
    val featureIndex = uiState.dialogs.featureIndex

    // Only positive values open the dialog. The value is a feature id matched against
    // categoryFeatureValues, so an id with no match shows nothing.
    if (featureIndex.current() > 0) {
        val featureId = featureIndex.current()
        // The selection lambda captures featureId and is remembered per callback and id, so the
        // dialog gets a stable handler that also reports which feature the chosen option belongs
        // to.
        uiState.itemInfo.categoryFeatureValues.fastFirstOrNull { it.id == featureId }?.let { feature ->
            val onOptionSelected = remember(onItemFeatureOptionsSelected, featureId) {
                { optId: Int -> onItemFeatureOptionsSelected(featureId, optId) }
            }
            OptionsDialog(
                options = uiState.itemInfo.getFeatureValues(featureId),
                categoryFeature = feature,
                onDismiss = onDismissEditItemFeatureDialog,
                onSelectCategoryFeature = onOptionSelected
            )
        }
    }
}

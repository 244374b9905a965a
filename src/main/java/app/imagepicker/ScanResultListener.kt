/*
 * Takes the scanner's activity result and, when it carries a CatalogItem, switches the listing
 * view model to barcode listing. It records the catalog code, starts loading catalog details in
 * the view model's coroutine scope, and may open the image limit dialog.
 */
package app.imagepicker

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.IntentCompat
import androidx.lifecycle.viewModelScope
import catalog.CatalogItem
import app.imagepicker2.ImagePickerFragment
import app.itemdetail.ListingMethod
import kotlinx.coroutines.launch

class ScanResultListener(
    @JvmField val fragment: ListingEditFragment
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val activityResult = result
        // Only result codes 2 and 3 are handled; any other code, a null intent or a missing
        // scan_result_data extra changes nothing.
        if (activityResult.resultCode == 2 || activityResult.resultCode == 3) {
            activityResult.data?.let { intent ->
                IntentCompat.getParcelableExtra(
                    intent, 
                    "scan_result_data", 
                    CatalogItem::class.java
                )
            }?.let { catalogItem ->
                fragment.viewModel.let { viewModel ->
                    viewModel.uiState.catalogCode = catalogItem.catalogCode
                    // The load runs in a coroutine, so the lines below do not wait for it to
                    // finish.
                    viewModel.viewModelScope.launch { 
                        viewModel.loadCatalogDetails(catalogItem)
                    }
                    viewModel.listingMethod = ListingMethod.Barcode
                    // The limit dialog, with 10 and false, opens on the first image fragment only
                    // for code 2 when no images exist yet; code 3 never shows it.
                    if (
                        activityResult.resultCode.let { it == 2 } && 
                        viewModel.uiState.images.imagePaths.isEmpty()
                    ) {
                        (fragment.imageFragments.first() as ImagePickerFragment)
                            .showLimitDialog(10, false)
                    }
                }
            }
        }
    }
}

/*
 * Feeds catalog search selections into the listing edit view model while the lifecycle is at least
 * minState: each Selected event adds the item, switches the listing method to Kataban and tracks a
 * screen view.
 */
package app.imagepicker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.feed2.KatabanSearchViewModel
import app.itemdetail.ListingMethod
import kotlinx.coroutines.flow.Flow

internal class CatalogItemCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val flow: Flow<KatabanSearchViewModel.Event>,
    private val fragment: ListingEditFragment
) {
    suspend fun collect() {
        // Suspends until the lifecycle is destroyed, restarting collection each time minState is
        // regained.
        lifecycleOwner.lifecycle.repeatOnLifecycle(minState) {
            flow.collect { event ->
                when (event) {
                    is KatabanSearchViewModel.Event.Selected -> {
                        fragment.viewModel.addCatalogItem(event.catalogItem)
                        fragment.viewModel.listingMethod2 = ListingMethod.Kataban
                        fragment.viewModel.trackScreenView()
                    }
                }
            }
        }
    }
}

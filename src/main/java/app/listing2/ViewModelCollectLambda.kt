/*
 * Holds a view model and a catalog item so the item can be applied later as a suspend call.
 */
package app.listing2

import app.catalog.CatalogItem

class ViewModelCollectLambda(
    private val viewModel: ListingViewModel,
    private val item: CatalogItem,
) {
    suspend operator fun invoke() {
        viewModel.applyCatalogItem(item)
    }
}

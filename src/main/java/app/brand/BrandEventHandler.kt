/*
 * Handles brand events: a brand list event signals loading, then hands its brands to the loaded
 * callback.
 */
package app.brand

import jp.co.ixralia.fril.model.item.Brands

class BrandEventHandler(
    private val onLoading: () -> Unit,
    private val onBrandsLoaded: (List<Brands.Brand>) -> Unit
) : Function1<BrandEvent, Unit> {
    override fun invoke(event: BrandEvent) {
        when (event) {
            is BrandEvent.BrandList -> {
                // Loading is signalled before the list is delivered.
                onLoading()
                val brands = event.brands
                onBrandsLoaded(brands)
            }
        }
    }
}

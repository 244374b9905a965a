package app.outlet

import app.outlet3.OutletPage.PickupBrand

/**
 * Turns a brand click at a grid position into a TAction.BrandPicked.
 */
class BrandClickAdapter(
    private val onBrandClick: (TAction) -> Unit
) : (Int, PickupBrand) -> Unit {

    override fun invoke(position: Int, brand: PickupBrand) {
        onBrandClick(
            TAction.BrandPicked(
                index = position,
                brand = brand,
            ),
        )
    }
}

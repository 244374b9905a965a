package app.outlet

import app.outlet3.OutletPage.PickupBrand

/**
 * Turns a brand click at a grid position into an OutletAction.BrandClicked.
 */
class BrandClickAdapter(
    private val onBrandClick: (OutletAction) -> Unit
) : (Int, PickupBrand) -> Unit {

    override fun invoke(position: Int, brand: PickupBrand) {
        onBrandClick(
            OutletAction.BrandClicked(
                position = position,
                brand = brand,
            ),
        )
    }
}

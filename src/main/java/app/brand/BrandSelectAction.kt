/*
 * Click action that reports the brand together with its pickup group's type, reading the type each
 * time the action runs.
 */
package app.brand

import jp.co.ixralia.fril.model.item.Brands

class BrandSelectAction(
    private val onSelect: (BrandPickupGroup.BrandPickupType, Brands.Brand) -> Unit,
    private val state: BrandPickupGroup,
    private val brand: Brands.Brand
) : () -> Unit {
    override fun invoke() {
        onSelect(state.type, brand)
    }
}

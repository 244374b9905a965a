/*
 * Events for the brand screen; the only one carries a loaded brand list.
 */
package app.brand

import jp.co.ixralia.fril.model.item.Brands

sealed interface BrandEvent {
    data class BrandList(val brands: List<Brands.Brand>) : BrandEvent
}

/*
 * Entries of a brand list: either a brand or a divider. The sealed type keeps `when` checks over
 * them exhaustive.
 */
package app.brand

import jp.co.ixralia.fril.model.item.Brands

sealed interface BrandSelectItem {
    class BrandItem(val brand: Brands.Brand) : BrandSelectItem

    object DividerItem : BrandSelectItem
}

/*
 * Lists the user actions the outlet screen can send. Each action carries what a handler needs,
 * such as positions, the brand, category, banner or item.
 */
package app.outlet

import app.itemdetail.SearchResultItem
import app.listing.Banner
import app.outlet3.OutletPage

sealed interface OutletAction {
    /**
     * The pickup brand travels with its position so handlers need no lookup.
     */
    class BrandClicked(val position: Int, val brand: OutletPage.PickupBrand) : OutletAction
    class CategoryClicked(val category: GridItem) : OutletAction
    class SubCategoryClicked(val category: GridItem.SubCategory) : OutletAction
    /**
     * Holds both a section index and an item index, plus the item's theme, so the handler knows
     * which section and entry were acted on.
     */
    class ItemAction(
        val sectionIndex: Int,
        val itemIndex: Int,
        val theme: OutletItem,
        val item: SearchResultItem,
    ) : OutletAction

    class ItemChecked(val item: SearchResultItem, val checked: Boolean) : OutletAction
    /**
     * Declared as objects because these actions carry no data, so a single instance serves every
     * time they are sent.
     */
    object ReloadRequested : OutletAction
    object SearchOpened : OutletAction

    class ThemeSearchClicked(val index: Int, val item: OutletItem) : OutletAction
    class BannerClicked(val index: Int, val banner: Banner.AdminBanner) : OutletAction
    class BannerImpressed(val index: Int, val banner: Banner.AdminBanner) : OutletAction
}

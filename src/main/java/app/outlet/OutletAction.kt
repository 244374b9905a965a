package app.outlet

import app.itemdetail.SearchResultItem
import app.listing.Banner
import app.outlet3.OutletPage

/**
 * Every user interaction the outlet screen can report; a sealed set lets handlers match
 * exhaustively.
 */
sealed interface OutletAction {
    /**
     * The pickup brand travels with its id so handlers need no lookup.
     */
    class BrandPicked(val brandId: Int, val brand: OutletPage.PickupBrand) : OutletAction
    class CategorySelected(val category: GridItem) : OutletAction
    class ItemSelected(val item: OutletPageItem) : OutletAction
    /**
     * Section and item positions are carried alongside the theme and item so a handler receives
     * both placement and content.
     */
    class ThemedItemClicked(
        val sectionIndex: Int,
        val itemIndex: Int,
        val theme: BannerSection,
        val item: SearchResultItem,
    ) : OutletAction

    class ItemToggled(val item: SearchResultItem, val selected: Boolean) : OutletAction
    object CloseSheet : OutletAction
    object BackPressed : OutletAction

    class ThemeSelected(val index: Int, val theme: BannerSection) : OutletAction
    class BannerClicked(val bannerId: Int, val banner: Banner.AdminBanner) : OutletAction
    class BannerShown(val bannerId: Int, val banner: Banner.AdminBanner) : OutletAction
}

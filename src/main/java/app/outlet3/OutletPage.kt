package app.outlet3

import app.itemdetail.SearchResultItem
import app.listing.Banner

/**
 * One outlet tab's page: its top banners, pickup brands, themed item rows and middle banners.
 */
data class OutletPage(
    val topBanners: List<Banner.AdminBanner>,
    val pickupBrands: List<PickupBrand>,
    val themeSearchItems: List<ThemeSearchItem>,
    val middleBanners: List<Banner.AdminBanner>,
) {
    /**
     * This nested PickupBrand carries imageUrl; the top-level PickupBrand carries kanaName
     * instead.
     */
    data class PickupBrand(
        val id: Int,
        val name: String,
        val imageUrl: String,
        val url: String,
    )

    data class ThemeSearchItem(
        val id: Int,
        val theme: String,
        val url: String,
        val items: List<SearchResultItem>,
    )
}

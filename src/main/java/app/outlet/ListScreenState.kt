/*
 * Holds the four lists shown on one outlet home screen, with banners split into top and middle.
 */
package app.outlet

import app.listing.Banner
import app.outlet3.OutletPage

class ListScreenState(
    val topBanners: List<Banner.AdminBanner>,
    val pickupBrands: List<OutletPage.PickupBrand>,
    val themeSearchItems: List<OutletItem>,
    val middleBanners: List<Banner.AdminBanner>
)

/*
 * Reports MiddleBanners as the item type for every banner index. Reading items[p1] first makes an
 * out-of-range index throw instead of returning a type.
 */
package app.outlet

import app.listing.Banner

public class BannerTypeLambda(
    private val items: List<Banner.AdminBanner>,
) : (Int) -> ListItemTypes {
    public override fun invoke(p1: Int): ListItemTypes {
        items[p1]
        return ListItemTypes.MiddleBanners
    }
}

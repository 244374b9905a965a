package app.outlet

import app.listing.Banner.AdminBanner as Banner

/**
 * Turns a banner click at a list position into an OutletAction.BannerClicked.
 */
class BannerClickAdapter(
    private val onBannerClick: (OutletAction) -> Unit,
) : (Int, Banner) -> Unit {

    override fun invoke(
        index: Int,
        banner: Banner,
    ) {
        onBannerClick(
            OutletAction.BannerClicked(
                index = index,
                banner = banner,
            ),
        )
    }
}

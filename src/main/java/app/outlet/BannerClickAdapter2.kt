package app.outlet

import app.listing.Banner

class BannerClickAdapter2(
    private val callback: (OutletAction) -> Unit
) : (Int, Banner.AdminBanner) -> Unit {
    /**
     * Wraps the position and banner into a BannerImpressed action for the callback.
     */
    override fun invoke(i: Int, banner: Banner.AdminBanner) {
        callback(OutletAction.BannerImpressed(i, banner))
    }
}

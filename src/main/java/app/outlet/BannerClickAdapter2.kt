package app.outlet

import app.listing.Banner

class BannerClickAdapter2(
    private val callback: (UiEvent.BannerShown) -> Unit
) : (Int, Banner.AdminBanner) -> Unit {
    /**
     * Wraps the position and banner into a BannerShown event for the callback.
     */
    override fun invoke(i: Int, banner: Banner.AdminBanner) {
        callback(UiEvent.BannerShown(i, banner))
    }
}

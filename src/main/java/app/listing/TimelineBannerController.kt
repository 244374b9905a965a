package app.listing

import app.common.MutableVisibilityState

interface TimelineBannerController {

    val eventFlow: MutableVisibilityState

    val bannerFlow: MutableVisibilityState

    fun load()

    /**
     * Takes only KarteBanner, so admin banners cannot be shown through this controller.
     */
    fun showBanner(banner: Banner.KarteBanner)

    fun setBanners(banners: List<Banner.KarteBanner>)

    fun dismiss()
}

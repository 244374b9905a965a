/*
 * Declares a banner controller that exposes two state flows of KarteBanner lists, with load, show,
 * set and dismiss operations.
 */
package app.listing

import kotlinx.coroutines.flow.StateFlow

interface TimelineBannerController {

    val eventFlow: StateFlow<List<Banner.KarteBanner>>

    val bannerFlow: StateFlow<List<Banner.KarteBanner>>

    fun load()

    fun showBanner(banner: Banner.KarteBanner)

    fun setBanners(banners: List<Banner.KarteBanner>)

    fun dismiss()
}

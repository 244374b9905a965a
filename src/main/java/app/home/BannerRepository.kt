/*
 * Holds big and small banner lists as state flows for the timeline controller, checks RemoteConfig
 * variable pairs into banners and forwards banner set and display events to RemoteConfig. Calling
 * dismiss registers a new BannerLoader bound to this repository, which refills both flows on a
 * successful toggle.
 */
package app.home

import app.config.RemoteConfig
import app.listing.Banner
import app.listing.TimelineBannerController
import app.tracking.TrackingVariable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BannerRepository : TimelineBannerController {
    val bigBanners = MutableStateFlow(emptyList<Banner.KarteBanner>())
    val smallBanners = MutableStateFlow(emptyList<Banner.KarteBanner>())

    fun validateBanner(
        imageUrlVariable: TrackingVariable,
        urlVariable: TrackingVariable
    ): Banner.KarteBanner? {
        val banner = Banner.KarteBanner(imageUrlVariable, urlVariable)
        // A banner is kept only when both its image URL and link URL are non-null and non-empty.
        if (banner.imageUrl.isNullOrEmpty() || banner.url.isNullOrEmpty()) return null

        return banner
    }

    /**
     * Clears both lists without fetching anything.
     */
    override fun load() {
        bigBanners.value = emptyList()
        smallBanners.value = emptyList()

    }


    /**
     * bannerFlow exposes the big list and eventFlow exposes the small list.
     */
    override val bannerFlow: StateFlow<List<Banner.KarteBanner>>
        get() = bigBanners

    override fun setBanners(banners: List<Banner.KarteBanner>) {
        banners.forEach { banner ->
            RemoteConfig.set(listOf(banner.imageUrlVariables, banner.linkUrlVariables))
        }
    }

    override fun showBanner(banner: Banner.KarteBanner) {
        RemoteConfig.track(listOf(banner.imageUrlVariables, banner.linkUrlVariables))
    }

    override val eventFlow: StateFlow<List<Banner.KarteBanner>>
        get() = smallBanners

    override fun dismiss() {
        RemoteConfig.addListener(BannerLoader(this))
    }
}

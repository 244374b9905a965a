package app.outlet

import banner.Banners.Banner

/**
 * Turns a banner click at a list position into a TAction.BannerClicked.
 */
class BannerClickAdapter(
    private val onBannerClick: (TAction) -> Unit,
) : (Int, Banner) -> Unit {

    override fun invoke(
        index: Int,
        banner: Banner,
    ) {
        onBannerClick(
            TAction.BannerClicked(
                index = index,
                banner = banner,
            ),
        )
    }
}

/*
 * Adapts an index-taking callback: invoking it with a banner calls onBannerClick with the stored
 * index and that banner.
 */
package app.outlet

import app.listing.Banner.AdminBanner

class BannerClickHandler(
    private val onBannerClick: (Int, AdminBanner) -> Unit,
    private val index: Int
) : (AdminBanner) -> Unit {
    override fun invoke(it: AdminBanner) {
        onBannerClick(index, it)
    }
}

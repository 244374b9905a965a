/*
 * Renders one pager page by showing the banner at that page, with a click handler that reports the
 * page index.
 */
package app.outlet

import app.listing.Banner.AdminBanner
import app.ui.BannerWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun BannerPagerPage(
    banners: List<AdminBanner>,
    onBannerClick: (Int, AdminBanner) -> Unit,
    enabled: Boolean,
    clipToBounds: BannerWidth,
    page: Int
) {
    val banner = banners[page]
    BannerItem(
        banner = banner,
        onClick = remember(onBannerClick, page) {
            BannerClickHandler(
                onBannerClick,
                page
            )
        },
        enabled = enabled,
        clipToBounds = clipToBounds
    )
}

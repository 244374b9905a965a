/*
 * Builds a banner carousel in which each banner is square and centred by side padding. The pager
 * state is recreated when the banner list changes. Dragging pauses BannerAutoScroll while the user
 * swipes. Each page passes through BannerPagerPage to BannerItem, which wraps the click in
 * BannerClickAction.
 */
package app.outlet

import app.listing.Banner.AdminBanner
import app.ui.BannerWidth
import app.ui.ThemedComponents
import app.ui.ThemedComponents.Companion.rememberContextConfig as rememberImageLoader
import app.theme.windowSizeDp as screenSizeDp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private val BannerWidthDp = 320.dp

@Composable
fun BannerList(
    banners: List<AdminBanner>,
    onBannerClick: (Int, AdminBanner) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    clipToBounds: BannerWidth
) {
    val screenWidth = screenSizeDp().width.dp
    // Side padding that centers a banner of BannerWidthDp on the screen
    val padding = (screenWidth - BannerWidthDp).coerceAtLeast(0.dp) / 2

    // key discards the remembered state when banners is no longer equal to the previous list, so a
    // new list gets a fresh state and page count.
    val pagerState = key(banners) {
        androidx.compose.foundation.pager.rememberPagerState(
            pageCount = { banners.size }
        )
    }

    // This is true while the user drags the pager, and auto-scroll uses it as its pause flag.
    val pausedFlow = pagerState.interactionSource.collectIsDraggedAsState()

    val lifecycleOwner = androidx.compose.ui.platform.LocalLifecycleOwner.current

    // Keyed on pagerState, so auto-scroll restarts for each new state and is cancelled when this
    // leaves composition.
    LaunchedEffect(key1 = pagerState) {
        BannerAutoScroll(
            lifecycleOwner = lifecycleOwner,
            bannerState = pausedFlow,
            pagerState = pagerState
        ).run(
            coroutineScope = this
        )
    }

    HorizontalPager(
        state = pagerState,
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = padding),
        pageSpacing = 8.dp,
        pageContent = { page ->
            BannerPagerPage(
                banners = banners,
                onBannerClick = onBannerClick,
                enabled = enabled,
                clipToBounds = clipToBounds,
                page = page
            )
        }
    )
}

@Composable
fun BannerItem(
    banner: AdminBanner,
    onClick: (AdminBanner) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    clipToBounds: BannerWidth
) {
    // Every banner fills the width and is square, and clicks are ignored while enabled is false.
    val clickableModifier = modifier.fillMaxWidth().aspectRatio(1f).clickable(
        enabled = enabled,
        onClick = remember(banner, onClick) {
            BannerClickAction<AdminBanner>(
                onClick = onClick,
                item = banner
            )
        }
    )

    ThemedComponents.LabeledComposable(
        rememberImageLoader(banner.imageUrl, true), 
        null, 
        clickableModifier, 
        clipToBounds.icon
    )
}

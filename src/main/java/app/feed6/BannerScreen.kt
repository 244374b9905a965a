/*
 * Renders a horizontal banner carousel from HomeBannerState.bigBanners, with automatic advancing
 * and dot page indicators. One PagerState is shared by the pager, the indicator row and
 * AutoScrollJob. The pager's drag state and the lifecycle owner are passed to that job, so
 * advancing pauses while the user drags and while the owner is not RESUMED. Each page is drawn by
 * renderBannerItem, and tapping it reports that page's banner through onClick.
 */
package app.feed6

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.dimensionResource
import app.listing.Banner
import app.theme.ColorPalette
import app.theme.getScreenWidth
import app.theme.isLandscape
import app.theme.isWideScreen
import app.theme.minDimension
import app.theme.rememberWindowSize
import app.ui.ThemedComponents.Companion.LabeledComposable
import jp.co.ixralia.fril.R
import app.ui.ThemedComponents.Companion.rememberContextConfig

/**
 * Draws the banner image at full available size, and the whole image area is the tap target that
 * calls onClick.
 */
@Composable
fun renderBannerItem(banner: Banner, onClick: () -> Unit, modifier: Modifier = Modifier) {
  val imagePainter = rememberContextConfig(banner.imageUrl, true)

  // Clickable banner image
  LabeledComposable(
      imagePainter,
      null,
      modifier =
          Modifier.fillMaxSize()
              .clickable(onClick = onClick),
  )
}

// Page indicator size and spacer height
val smallSpacing: Float = 8f
val largeSpacing: Float = 16f

// Page indicator colors
val selectedIndicatorColor = ColorPalette.indicatorActive
val unselectedIndicatorColor = ColorPalette.indicatorInactive

@Composable
fun renderBannerScreen(
    uiState: HomeBannerState,
    onClick: (Banner) -> Unit,
    modifier: Modifier = Modifier
) {
  // Create pager state with one page per banner
  val pagerState = rememberPagerState(initialPage = 0, pageCount = uiState.bigBanners::size)

  // Auto-scroll effect with proper cleanup and lifecycle support
  val pagesState = pagerState.interactionSource.collectIsDraggedAsState()
  val lifecycleOwner = LocalLifecycleOwner.current

  // With zero or one banner there is nothing to rotate to, so no effect is launched. The effect is
  // cancelled if this branch leaves composition, and it restarts if pagerState or lifecycleOwner
  // is replaced.
  if (uiState.bigBanners.size > 1) {
    LaunchedEffect(pagerState, lifecycleOwner) {
      // The job runs only while lifecycleOwner is RESUMED. While pagesState is true the loop
      // stops; after a drag it waits 4000 ms, then advances one page every 4000 ms and wraps to
      // page 0 (3 banners: 0, 1, 2, 0).
      AutoScrollJob(lifecycleOwner, pagesState, pagerState).run()
    }
  }

  Column(
      modifier = Modifier.fillMaxWidth().background(ColorPalette.background),
      horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // Responsive banner container - fully responsive width
    val windowSize = rememberWindowSize()
    // Responsive width based on screen size
    // Calculate responsive banner width based on screen size
    val isTabletOrLarger =
        isLandscape(windowSize) || minDimension(windowSize) >= 600 || isWideScreen(windowSize)

    // Tablet-like windows get 440 and phones at least 480 wide get 300. Anything narrower gets
    // POSITIVE_INFINITY as a marker meaning fill the width.
    val bannerWidth =
        when {
          isTabletOrLarger -> 440f // Wider for tablets
          getScreenWidth(rememberWindowSize()) >= 480 -> 300f // Fixed width on wider phones
          else -> Float.POSITIVE_INFINITY
        }

    // Maps the marker to fillMaxWidth; finite values become dp, so 300f gives a fixed 300.dp
    // pager.
    val bannerModifier =
        if (bannerWidth == Float.POSITIVE_INFINITY) Modifier.fillMaxWidth()
        else Modifier.width(bannerWidth.dp)
    // Banner carousel
    HorizontalPager(
        state = pagerState,
        modifier =
            bannerModifier.height(
                dimensionResource(R.dimen.screenPadding)
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) { page ->
      val banner = uiState.bigBanners[page]
      // Remembered per onClick and banner, so recomposition reuses the same click action until
      // either one changes.
      renderBannerItem(banner, remember(onClick, banner) { ItemSelectAction(onClick, banner) })
    }

    // The indicators and their spacers follow the same more-than-one-banner rule as auto-scroll.
    if (uiState.bigBanners.size > 1) {
      Spacer(Modifier.height(largeSpacing.dp))

      renderPageIndicators(pagerState)

      Spacer(Modifier.height(largeSpacing.dp))
    }
  }
}

@Composable
fun renderPageIndicators(pagerState: PagerState) {
  // Custom page indicators
  Row(
      horizontalArrangement =
          Arrangement.spacedBy(
              dimensionResource(R.dimen.cornerRadius)
          ), // spacing between indicators
      verticalAlignment = Alignment.CenterVertically,
  ) {
    // Draws one dot per page. Reading currentPage here recomposes the dots as the pager moves, and
    // only the matching index is highlighted.
    repeat(pagerState.pageCount) { index ->
      Box(
          modifier =
              Modifier.size(smallSpacing.dp)
                  .clip(CircleShape)
                  .background(
                      if (pagerState.currentPage == index) selectedIndicatorColor
                      else unselectedIndicatorColor
                  ),
      )
    }
  }
}

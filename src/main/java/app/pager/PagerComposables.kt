/*
 * Builds the pager's image UI: a swipeable card for each page, a scrollable row of thumbnails that
 * marks the current page and reports taps by index, and a one-based page counter. The thumbnail
 * size, spacing and padding all come from getThumbnailIndicatorSize, so they scale together with
 * the window width. The selected thumbnail is drawn clear, while the others animate toward a dim
 * overlay drawn by AlphaOverlay.
 */
package app.pager

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.itemdetail.swipe.SwipeAnchors
import app.itemdetail.swipe.SwipeableItem
import app.itemdetail.swipe.rememberSwipeState
import app.theme.ColorPalette
import app.theme.WindowSizeUtils
import app.ui.PagerState
import app.ui.ThemedComponents.Companion.rememberContextConfig
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.graphics.Color
import jp.co.ixralia.fril.R
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size

@Composable
fun ThumbnailCard(
    modifier: Modifier = Modifier,
    url: String,
    onClick: () -> Unit,
    selected: Boolean,
) {
    val swipeState = rememberSwipeState(
        thresholdPercentage = 0.5f,
        dampingFactorPercentage = 6f,
        anchors = SwipeAnchors(),
        fastSwipeThreshold = 1f,
    )
    // clipToBounds stops swiped content from drawing outside the card, and the scrim follows the
    // selected flag.
    SwipeableItem(
        modifier = modifier.clipToBounds(),
        swipeState = swipeState,
        showScrim = selected,
        onClick = onClick,
    ) {
        // Size.ORIGINAL loads the image at full resolution, so the painter's intrinsicSize is the
        // image's own size.
        val imageRequest = ImageRequest.Builder(LocalContext.current)
            .data(url)
            .size(Size.ORIGINAL)
            .build()
        val painter = rememberAsyncImagePainter(imageRequest, contentScale = ContentScale.Fit)
        // The image is shown only once loaded, so its intrinsic size gives the aspect ratio.
        if (painter.state is AsyncImagePainter.State.Success) {
            // The aspect ratio is width over height. For example, a 1200 by 800 image gives 1.5,
            // so a card 360 dp wide shows the image 240 dp tall.
            val intrinsicSize = painter.intrinsicSize
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.aspectRatio(intrinsicSize.width / intrinsicSize.height).fillMaxWidth(),
            )
        }
    }
}

@Composable
fun ThumbnailRow(
    urls: List<String>,
    currentPage: () -> Int,
    onClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Gaps are a quarter of the indicator size and the bottom padding is half. At 48 dp this gives
    // 12 dp gaps and 24 dp of padding below the row.
    val indicatorSize = getThumbnailIndicatorSize()
    val spacing = indicatorSize / 4
    val verticalSpacing = indicatorSize / 2

    // horizontalScroll lets the row scroll sideways when the thumbnails are wider than the screen.
    Row(
        modifier = modifier
            .padding(top = 8.dp, bottom = verticalSpacing)
            .horizontalScroll(rememberScrollState())
            .navigationBarsPadding(),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.Top,
    ) {
        urls.forEachIndexed { index, url ->
            val index_remembered = remember(onClick, index) { { val currentIndex = index; onClick(currentIndex) } }
            SelectionIndicator(
                url = url,
                onClick = index_remembered,
                selected = index == currentPage(),
            )
        }
    }
}

@Composable
fun PageCounter(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier
            .clip(RoundedCornerShape(18.dp))
            .background(ColorPalette.counterBackground),
    ) {
        val pageCount = pagerState.pageCountState.value
        // currentPageState is zero-based, so one is added. Index 2 of 5 pages shows as 3 of 5
        // through the page_progress string.
        val currentPage = (pagerState.currentPageState.value + 1)
        Text(
            stringResource(R.string.page_progress, currentPage, pageCount),
            Modifier.padding(horizontal = 20.dp, vertical = 2.dp),
            color = Color.White,
        )
    }
}

@Composable
fun SelectionIndicator(
    modifier: Modifier = Modifier,
    url: String,
    onClick: () -> Unit,
    selected: Boolean,
) {
    // The target alpha is 0 when selected and 1 otherwise, so the chosen thumbnail's dim overlay
    // fades out and the others fade theirs in.
    val animatedAlpha = animateFloatAsState(
        targetValue = if (selected) 0.0f else 1.0f,
    )
    val imageRequest = rememberContextConfig(url, true)
    val contentScale = ContentScale.Crop
    val indicatorSize = getThumbnailIndicatorSize()
    val boxModifier = modifier
        .size(indicatorSize)
        .selectable(selected = selected, onClick = onClick)
        .drawWithContent(remember(animatedAlpha) { AlphaOverlay(animatedAlpha) })
    AsyncImage(imageRequest, contentDescription = null, boxModifier, contentScale = contentScale)
}

/** Thumbnail edge length for the current window width. */
@JvmName("getThumbnailIndicatorSize")
@Composable
fun getThumbnailIndicatorSize(): Dp {
    // The width bands are: below 600 dp gives 32 dp, 600 to 719 dp gives 48 dp, and 720 dp or more
    // gives 64 dp. For example, a 411 dp window gives 32 dp thumbnails.
    val windowWidth = WindowSizeUtils.widthDp(WindowSizeUtils.currentWindowSize())
    return when (windowWidth) {
        in 0 until 600 -> 32.dp
        in 600 until 720 -> 48.dp
        else -> 64.dp
    }
}

package app.pager

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.material.TopAppBar
import androidx.compose.ui.unit.dp
import app.ui.PagerState
import app.ui.rememberPagerState
import app.ui.PagerLayout
import app.theme.ColorPalette
import kotlinx.coroutines.launch

/**
 * Full-screen pager over the given image URLs, with a close bar on top and a page indicator plus
 * thumbnails at the bottom.
 */
@Composable
fun ImageViewer(
    imageUrls: List<String>,
    initialPage: Int,
    onPageChange: (Int) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val scope = rememberCoroutineScope()
    // Page count is taken from imageUrls.size, so the pager and the thumbnail list always cover the
    // same pages.
    val pagerState = rememberPagerState(imageUrls.size, initialPage)

    // Keyed on pagerState so collection restarts only if the pager state object changes, not on
    // every recomposition.
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the current page first and then only on distinct changes, so
        // onPageChange also receives the starting page.
        snapshotFlow { pagerState.currentPage }.collect {
            onPageChange(it)
        }
    }

    Box(modifier = modifier) {
        // One page on each side of the visible one is kept composed, so a swipe can show it
        // without first composing it.
        PagerLayout(
            state = pagerState,
            beyondBoundsPageCount = 1,
        ) { page -> PagerItemContent(imageUrls, onDismiss)(this, page) }
        // The bar is drawn over the pager inside the Box, so it must come after PagerLayout to sit
        // on top.
        TopAppBar(
            title = {},
            modifier = Modifier
                .clipToBounds()
                .statusBarsPadding()
                .align(Alignment.TopCenter),
            navigationIcon = { ToolbarButtonContent(onDismiss)() },
            backgroundColor = ColorPalette.Background,
            elevation = 0.dp
        )
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The indicator is only useful when there is more than one page
            if (pagerState.pageCount > 1) {
                PageCounter(pagerState)
            }
            // A function reference is passed instead of the value, so the list reads the current
            // page when it needs it.
            ThumbnailRow(imageUrls, pagerState::currentPage, onClick = { page ->
                scope.launch { pagerState.animateToPage(page, PagerState.scrollAnimationSpec) }
            })
        }
    }
}

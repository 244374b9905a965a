/*
 * Draws a full-screen black image pager with a transparent top bar laid over it. The page count
 * follows the size of items. Page changes reach onPageChanged through PagerPageChangeCollector,
 * which runs in a LaunchedEffect keyed on the pager state. The bar shows the given state's number
 * and selection badge. A tap reports the checked value with the pager's current page.
 */
package album.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import jp.co.ixralia.fril.ui.imagepicker.SelectableNumberBadge
import app.ui.TopAppBar
import app.ui.ThemedComponents
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

@Composable
fun PagerContent(
    initialIndex: Int,
    items: List<ThumbnailUiState>,
    state: ThumbnailUiState,
    onBack: () -> Unit,
    onPageChanged: (Int) -> Unit,
    onSelectionChanged: (Int, Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The pager reads the count lambda, so when items grows or shrinks the page count changes
    // without a new pager state.
    val pagerState = rememberPagerState(initialPage = initialIndex) { items.size }
    LaunchedEffect(pagerState) {
        PagerPageChangeCollector(pagerState, onPageChanged)(this)
    }
    // currentPage is read when the tap happens, so the toggle applies to the page on screen then;
    // a tap while page 3 shows sends (3, checked).
    val onSelectedChanged = remember(pagerState, onSelectionChanged) {
        { checked: Boolean -> onSelectionChanged(pagerState.currentPage, checked) }
    }
    Box(
        modifier = modifier.fillMaxSize()
            .background(Color.Black, RectangleShape),
        contentAlignment = Alignment.TopCenter
    ) {
        // zIndex 1 draws the bar above the pager, which is declared after it.
        TopBarContent(
            title = state.number,
            selected = state.selected,
            onBack = onBack,
            onClick = onSelectedChanged,
            modifier = Modifier.zIndex(1f)
        )
        // One page on each side beyond the viewport stays composed, so neighbouring images are
        // ready before a swipe.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            beyondViewportPageCount = 1
        ) { page ->
            // One page: the image at the item's URL, filling the page.
            ThemedComponents.LabeledComposable(
                ThemedComponents.rememberContextConfig(items[page].imageUrl, true),
                null,
                Modifier.fillMaxSize(),
            )
        }
    }
}

@Composable
fun TopBarContent(
    title: String,
    selected: Boolean,
    onBack: () -> Unit,
    onClick: (Boolean) -> Unit,
    modifier: Modifier
) {
    TopAppBar(
        "",
        onBack,
        modifier,
        Color.Transparent,
        Color.White,
        0.dp
    ) {
        SelectableNumberBadge(
            title = title,
            onClick = onClick,
            enabled = selected
        )
    }
}

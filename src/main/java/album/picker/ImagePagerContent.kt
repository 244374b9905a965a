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
    // Page count is read lazily from items, so the pager follows list size changes; initialIndex
    // applies only on first composition.
    val pagerState = rememberPagerState(initialPage = initialIndex) { items.size }
    // Keyed on pagerState, so page-change observation starts once and is not restarted on
    // recomposition.
    LaunchedEffect(pagerState) {
        ImagePagerEffect(pagerState, onPageChanged)
    }
    // Reads currentPage at click time, so the toggle applies to the page shown then, not the page
    // at composition.
    val onSelectedChanged = remember(pagerState, onSelectionChanged) {
        { checked: Boolean -> onSelectionChanged(pagerState.currentPage, checked) }
    }
    Box(
        modifier = androidx.compose.foundation.layout.i_2.d(Modifier, 1.0f)
            .background(Z0.n0_2.b, Z0.Q0_2.a),
        contentAlignment = S0.c_2.a_2.b
    ) {
        TopBarContent(
            title = state.number,
            selected = state.selected,
            onBack = onBack,
            onClick = onSelectedChanged,
            modifier = S0.j_2.a(Modifier)
        )
        HorizontalPager(
            state = pagerState,
            modifier = androidx.compose.foundation.layout.i_2.d(Modifier, 1.0f),
            beyondViewportPageCount = 1
        ) {
            ImageGridContent(items)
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
        Z0.n0_2.f,
        Z0.n0_2.c,
        0
    ) {
        SelectableNumberBadge(
            title = title,
            onClick = onClick,
            enabled = selected
        )
    }
}

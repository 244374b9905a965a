package app.home.tabs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.feed4.UiEvent
import app.feed5.FeedEffect
import app.feed6.FeedAction
import app.outlet.OutletEvent
import app.theme.DropdownItemContent
import app.ui.HorizontalLoopPager
import app.ui.IconLabelPair
import app.ui.PagerState
import app.webview.di.StateHolder

/**
 * Hosts the looping horizontal pager; delegate is the unwrapped one, passed down so each page can
 * restore it.
 */
@Composable
fun PagerColumn(
    activeSheet: PagerState,
    delegate: DropdownItemContent,
    pagerState: TabsState,
    onBadgeAction: (FeedAction) -> Unit,
    onIconPress: (FeedEffect) -> Unit,
    onItemReload: (OutletEvent) -> Unit,
    onItemOverflow: (UiEvent) -> Unit,
    menuProvider: StateHolder,
    onDragTickMenu: (String) -> Unit,
    itemMapper: IconLabelPair,
) {
    val modifier = Modifier.fillMaxWidth()
    // Rebuilt only when pagerState changes, so recompositions with the same tabs keep the same
    // AdState.
    val state = remember(pagerState) { AdState(pagerState) }
    // Paging is fixed here: one page prefetched, no next page and no refresh indicator.
    HorizontalLoopPager(
        pager = activeSheet,
        modifier = modifier,
        prefetchCount = 1,
        hasNextPage = false,
        isRefreshing = false,
        state = state,
    ) { page ->
        HorizontalPagerLambda(
            page = page,
            delegate = delegate,
            pagerState = pagerState,
            activeSheet = activeSheet,
            onBadgeAction = onBadgeAction,
            onIconPress = onIconPress,
            onItemReload = onItemReload,
            onItemOverflow = onItemOverflow,
            menuProvider = menuProvider,
            onDragTickMenu = onDragTickMenu,
            itemMapper = itemMapper,
        )
    }
}

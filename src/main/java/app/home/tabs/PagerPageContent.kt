package app.home.tabs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.feed4.UiEvent
import app.feed5.FeedEffect
import app.feed6.FeedAction
import app.outlet.OutletEvent
import app.ui.IconLabelPair
import app.ui.PagerState
import app.webview.di.StateHolder

/**
 * Renders one pager page: picks the tab at pageIndex and builds page state bound to the shared
 * pager.
 */
@Composable
fun PagerPageContent(
    state: TabsState,
    pageIndex: Int,
    activeSheet: PagerState,
    onBadgeAction: (FeedAction) -> Unit,
    onIconPress: (FeedEffect) -> Unit,
    onItemReload: (OutletEvent) -> Unit,
    onItemOverflow: (UiEvent) -> Unit,
    menuProvider: StateHolder,
    onDragTickMenu: (String) -> Unit,
    itemMapper: IconLabelPair,
) {
    // pageIndex must be a valid index into state.tabs, or this throws.
    val tab = state.tabs[pageIndex]
    // Keyed on pager and index, so a recycled page slot with a new index gets fresh state instead
    // of the previous page's.
    val pageState = remember(activeSheet, pageIndex) {
        AbstractSetBase(pager = activeSheet, pageIndex = pageIndex)
    }

    TabContent(
        tab = tab,
        state = pageState,
        onBadgeAction = onBadgeAction,
        onIconPress = onIconPress,
        onItemReload = onItemReload,
        onItemOverflow = onItemOverflow,
        menuProvider = menuProvider,
        onDragTickMenu = onDragTickMenu,
        itemMapper = itemMapper,
    )
}

package app.home.tabs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.feed4.UiEvent
import app.feed5.FeedEffect
import app.feed6.FeedAction
import app.outlet.OutletEvent
import app.theme.DropdownItemContent
import app.theme.LocalDropdownItemContent
import app.ui.IconLabelPair
import app.ui.PagerState
import app.webview.di.StateHolder

// Page content of the pager; the page itself gets the original, unwrapped delegate back.
@Composable
fun HorizontalPagerLambda(
    page: Int,
    delegate: DropdownItemContent,
    pagerState: TabsState,
    activeSheet: PagerState,
    onBadgeAction: (FeedAction) -> Unit,
    onIconPress: (FeedEffect) -> Unit,
    onItemReload: (OutletEvent) -> Unit,
    onItemOverflow: (UiEvent) -> Unit,
    menuProvider: StateHolder,
    onDragTickMenu: (String) -> Unit,
    itemMapper: IconLabelPair,
) {
    // Restores the unwrapped delegate so content inside a page uses the normal drag slop, not the
    // doubled one the pager sees.
    CompositionLocalProvider(LocalDropdownItemContent provides delegate) {
        // Everything below, including TabContent, reads LocalDropdownItemContent as the original
        // delegate.
        PagerPageContent(
            state = pagerState,
            pageIndex = page,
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

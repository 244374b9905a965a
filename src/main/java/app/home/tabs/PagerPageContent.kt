/*
 * Looks up the tab for one pager page and renders it with TabContent, giving the page an active
 * check that is evaluated when called instead of a fixed Boolean.
 */
package app.home.tabs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.feed4.MyListScreenEvent
import app.outlet.OutletScreenEvent
import jp.co.ixralia.fril.ui.timeline.itemgrid.TimelineItemGridScreenEvent
import jp.co.ixralia.fril.ui.timeline.recommendation.TimelineRecommendationScreenEvent
import app.ui.IconLabelPair
import app.ui.PagerState
import app.webview.di.WebViewJavascriptInterface

@Composable
fun PagerPageContent(
    state: TabsState,
    pageIndex: Int,
    pagerState: PagerState,
    onRecommendationEvent: (TimelineRecommendationScreenEvent) -> Unit,
    onItemGridEvent: (TimelineItemGridScreenEvent) -> Unit,
    onOutletEvent: (OutletScreenEvent) -> Unit,
    onMyListEvent: (MyListScreenEvent) -> Unit,
    javascriptInterface: WebViewJavascriptInterface,
    onOpenInAppWebView: (String) -> Unit,
    placeholders: IconLabelPair,
) {
    // pageIndex has to lie within state.tabs.
    val tab = state.tabs[pageIndex]
    // Keyed on pagerState and pageIndex, so the same lambda survives recompositions. TabContent
    // reads the selection when it needs it, and this composable does not read pager state itself.
    @Suppress("UNCHECKED_CAST")
    val pageState = remember(pagerState, pageIndex) {
        SelectedCheck(pagerState, pageIndex) as () -> Boolean
    }

    TabContent(
        tab = tab,
        active = pageState,
        onRecommendationScreenEvent = onRecommendationEvent,
        onItemGridScreenEvent = onItemGridEvent,
        onOutletScreenEvent = onOutletEvent,
        onMyListScreenEvent = onMyListEvent,
        webViewJavascriptInterface = javascriptInterface,
        openInAppWebView = onOpenInAppWebView,
        placeholders = placeholders,
    )
}

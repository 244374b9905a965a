/*
 * Lays out the tab pages horizontally at full width, keys each page from TabsState and renders it
 * through HorizontalPagerLambda. It runs inside PagerRootContent's doubled-slop provider, so the
 * pager sees the wrapped configuration. The untouched delegate comes down as a parameter for the
 * pages to put back. The screen event callbacks, the JavaScript interface and the placeholders
 * pass through unchanged.
 */
package app.home.tabs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.feed4.MyListScreenEvent
import app.outlet.OutletScreenEvent
import jp.co.ixralia.fril.ui.timeline.itemgrid.TimelineItemGridScreenEvent
import jp.co.ixralia.fril.ui.timeline.recommendation.TimelineRecommendationScreenEvent
import androidx.compose.ui.platform.ViewConfiguration
import app.ui.PagerLayout
import app.ui.IconLabelPair
import app.ui.PagerState
import app.webview.di.WebViewJavascriptInterface

/**
 * The same pagerState drives PagerLayout and is handed to every page, where PagerPageContent
 * builds its active check from it.
 */
@Composable
fun PagerColumn(
    pagerState: PagerState,
    delegate: ViewConfiguration,
    tabState: TabsState,
    onRecommendationEvent: (TimelineRecommendationScreenEvent) -> Unit,
    onItemGridEvent: (TimelineItemGridScreenEvent) -> Unit,
    onOutletEvent: (OutletScreenEvent) -> Unit,
    onMyListEvent: (MyListScreenEvent) -> Unit,
    javascriptInterface: WebViewJavascriptInterface,
    onOpenInAppWebView: (String) -> Unit,
    placeholders: IconLabelPair,
) {
    val modifier = Modifier.fillMaxWidth()
    // Rebuilt only when tabState changes, so recompositions with the same tabs keep the same
    // page keys ("type/subtype" of each tab).
    @Suppress("UNCHECKED_CAST")
    val key = remember(tabState) { ItemPathLabel(tabState) as (Int) -> Any }
    // One page on each side is kept composed.
    PagerLayout(
        state = pagerState,
        modifier = modifier,
        beyondBoundsPageCount = 1,
        key = key,
    ) { page ->
        HorizontalPagerLambda(
            page = page,
            delegate = delegate,
            tabState = tabState,
            pagerState = pagerState,
            onRecommendationEvent = onRecommendationEvent,
            onItemGridEvent = onItemGridEvent,
            onOutletEvent = onOutletEvent,
            onMyListEvent = onMyListEvent,
            javascriptInterface = javascriptInterface,
            onOpenInAppWebView = onOpenInAppWebView,
            placeholders = placeholders,
        )
    }
}

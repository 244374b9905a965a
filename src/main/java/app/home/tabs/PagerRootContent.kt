/*
 * Wraps the tab pager in a view configuration with doubled touch slop, so drag detection that
 * reads LocalViewConfiguration in the pager needs twice the movement, while the pages keep the
 * original configuration. It starts the chain PagerColumn, HorizontalPagerLambda,
 * PagerPageContent.
 */
package app.home.tabs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import app.feed4.MyListScreenEvent
import app.outlet.OutletScreenEvent
import jp.co.ixralia.fril.ui.timeline.itemgrid.TimelineItemGridScreenEvent
import jp.co.ixralia.fril.ui.timeline.recommendation.TimelineRecommendationScreenEvent
import androidx.compose.ui.platform.LocalViewConfiguration
import app.ui.IconLabelPair
import app.ui.PagerState
import app.webview.di.WebViewJavascriptInterface

@Composable
fun PagerRootContent(
    pagerState: PagerState,
    tabState: TabsState,
    onRecommendationEvent: (TimelineRecommendationScreenEvent) -> Unit,
    onItemGridEvent: (TimelineItemGridScreenEvent) -> Unit,
    onOutletEvent: (OutletScreenEvent) -> Unit,
    onMyListEvent: (MyListScreenEvent) -> Unit,
    javascriptInterface: WebViewJavascriptInterface,
    onOpenInAppWebView: (String) -> Unit,
    placeholders: IconLabelPair,
) {
    // Read before the provider below, so this is the configuration of the surrounding screen, not
    // the wrapper.
    val delegate = LocalViewConfiguration.current
    // The pager sees the wrapped delegate; its pages get the original one back.
    val wrapper = remember(delegate) { DoubleTouchSlopViewConfiguration(delegate) }
    CompositionLocalProvider(LocalViewConfiguration provides wrapper) {
        // The original delegate has to go down as a parameter, because inside this provider the
        // local only yields the wrapper.
        PagerColumn(
            pagerState = pagerState,
            delegate = delegate,
            tabState = tabState,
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

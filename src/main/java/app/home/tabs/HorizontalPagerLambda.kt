/*
 * Renders one page of the tab pager by putting back the unwrapped view configuration and passing
 * the page index and every event callback on to PagerPageContent. It sits between the pager, which
 * runs under the doubled-slop wrapper from PagerRootContent, and the page body, so the larger slop
 * stops at the pager itself.
 */
package app.home.tabs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.feed4.MyListScreenEvent
import app.outlet.OutletScreenEvent
import jp.co.ixralia.fril.ui.timeline.itemgrid.TimelineItemGridScreenEvent
import jp.co.ixralia.fril.ui.timeline.recommendation.TimelineRecommendationScreenEvent
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.platform.LocalViewConfiguration
import app.ui.IconLabelPair
import app.ui.PagerState
import app.webview.di.WebViewJavascriptInterface

// Page content of the pager; the page itself gets the original, unwrapped delegate back.
@Composable
fun HorizontalPagerLambda(
    page: Int,
    delegate: ViewConfiguration,
    tabState: TabsState,
    pagerState: PagerState,
    onRecommendationEvent: (TimelineRecommendationScreenEvent) -> Unit,
    onItemGridEvent: (TimelineItemGridScreenEvent) -> Unit,
    onOutletEvent: (OutletScreenEvent) -> Unit,
    onMyListEvent: (MyListScreenEvent) -> Unit,
    javascriptInterface: WebViewJavascriptInterface,
    onOpenInAppWebView: (String) -> Unit,
    placeholders: IconLabelPair,
) {
    // Without this override, scrolling and clicks inside the page would inherit the doubled touch
    // slop from the enclosing provider; delegate has to be the configuration captured before the
    // wrapper was installed, as PagerRootContent passes it.
    CompositionLocalProvider(LocalViewConfiguration provides delegate) {
        // Everything below, including TabContent, reads LocalViewConfiguration as the original
        // delegate.
        PagerPageContent(
            state = tabState,
            pageIndex = page,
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

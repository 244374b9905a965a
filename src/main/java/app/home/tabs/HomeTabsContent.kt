package app.home.tabs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.common2.viewModelHost
import app.feed4.MyListRoute
import app.feed4.MyListScreenEvent
import app.feed5.ItemGridScreenEvent
import app.feed5.ViewModelFeedScreen
import app.feed6.FeedScreen
import app.feed6.RecommendationScreenEvent
import app.listing.ListingTab
import app.outlet.OutletRoute
import app.outlet.OutletScreenEvent
import app.webview.WebViewScreen
import app.webview.di.StateHolder
import jp.co.ixralia.fril.ui.components.Placeholders

@Composable
fun TabContent(
    tab: ListingTab,
    active: () -> Boolean,
    onRecommendationScreenEvent: (RecommendationScreenEvent) -> Unit,
    onItemGridScreenEvent: (ItemGridScreenEvent) -> Unit,
    onOutletScreenEvent: (OutletScreenEvent) -> Unit,
    onMyListScreenEvent: (MyListScreenEvent) -> Unit,
    webViewJavascriptInterface: StateHolder,
    openInAppWebView: (String) -> Unit,
    placeholders: Placeholders,
) {
    // TabProvider is remembered per tab, so the callback only changes when the tab changes.
    viewModelHost(
        keepLocationFlowInSafeMode = false, active = active,
        onTabSelected = remember(tab) { TabProvider(tab) }
    ) {
        // Routes by tab id; any id not listed here, including every category tab, falls through to
        // the item grid feed.
        when (tab.id) {
            "recommend" -> {
                FeedScreen(
                    onRecommendationScreenEvent = onRecommendationScreenEvent,
                    placeholders = placeholders,
                    active = active
                )
            }

            "mylist" -> {
                MyListRoute(
                    onMyListScreenEvent = onMyListScreenEvent,
                    placeholders = placeholders,
                    active = active
                )
            }

            "webview" -> {
                WebViewScreen(
                    webViewJavascriptInterface = webViewJavascriptInterface,
                    openInAppWebView = openInAppWebView,
                    active = active
                )
            }

            "outlet" -> {
                OutletRoute(
                    onOutletScreenEvent = onOutletScreenEvent,
                    placeholders = placeholders,
                    active = active
                )
            }

            else -> {
                ViewModelFeedScreen(
                    onItemGridScreenEvent = onItemGridScreenEvent,
                    placeholders = placeholders,
                    active = active
                )
            }
        }
    }
}

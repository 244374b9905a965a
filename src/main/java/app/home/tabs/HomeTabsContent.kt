/*
 * Builds the home screen. HomeScreen takes the tab state from HomeTabsViewModel and hands it to
 * TabsContent, which stacks the looping tab bar above a pager. TabsContent also starts one effect
 * that turns the state's requests into pager scrolls. TabContent picks a feed composable by the
 * tab's key and wraps it in a view-model host with that tab's tracking arguments. The two
 * callbacks that HomeScreen passes down reset the view model's request fields, selectedIndex to -1
 * and showBackToTop to false, after the effect has acted on them.
 */
package app.home.tabs

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.compose.viewModel
import app.util.IntentResolver
import app.common2.viewModelHost
import app.feed4.MyListRoute
import app.feed4.MyListScreenEvent
import app.feed5.ViewModelFeedScreen
import app.feed6.TimelineRecommendationScreen
import app.listing.ListingTab
import app.ui.IconLabelPair
import app.ui.buildTitleState
import app.ui.rememberPagerState
import app.ui2.ProvideScrollToTop
import app.ui2.ScrollToTopDispatcher
import app.outlet.OutletRoute
import app.outlet.OutletScreenEvent
import app.webview.WebViewScreen
import app.webview.di.WebViewJavascriptInterface
import jp.co.ixralia.fril.ui.timeline.itemgrid.TimelineItemGridScreenEvent
import jp.co.ixralia.fril.ui.timeline.recommendation.TimelineRecommendationScreenEvent

/**
 * Shows one tab's feed; every branch receives the same active lambda, and all branches except the
 * web view also get the placeholders.
 */
@Composable
fun TabContent(
    tab: ListingTab,
    active: () -> Boolean,
    onRecommendationScreenEvent: (TimelineRecommendationScreenEvent) -> Unit,
    onItemGridScreenEvent: (TimelineItemGridScreenEvent) -> Unit,
    onOutletScreenEvent: (OutletScreenEvent) -> Unit,
    onMyListScreenEvent: (MyListScreenEvent) -> Unit,
    webViewJavascriptInterface: WebViewJavascriptInterface,
    openInAppWebView: (String) -> Unit,
    placeholders: IconLabelPair,
) {
    // The tab's view models read their type, subtype and tracking title from these saved-state
    // arguments; they are remembered per tab.
    viewModelHost(
        factory = active,
        savedArgs = remember(tab) { TrackingParams(tab) },
        keepAlive = false,
    ) {
        // Keys are compared as plain strings, so a tab whose key is none of the four listed falls
        // through to ViewModelFeedScreen.
        when (tab.key.value) {
            "recommend" -> {
                TimelineRecommendationScreen(
                    onRecommendationScreenEvent = onRecommendationScreenEvent,
                    placeholders = placeholders,
                    active = active,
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
                // Unlike the other branches, this screen gets its view model passed in, so the
                // activity found from the local context must implement
                // HasDefaultViewModelProviderFactory, or the cast throws.
                WebViewScreen(
                    webViewJavascriptInterface = webViewJavascriptInterface,
                    openInAppWebView = openInAppWebView,
                    active = active,
                    // Created by the activity's (Hilt) factory, with the tab host's saved-state arguments.
                    viewModel = viewModel(factory = (IntentResolver.findActivity(LocalContext.current) as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory),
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

/**
 * The home tab: the looping tab bar over the pager of [HomeTabsViewModel]'s tabs, each page showing
 * its tab's feed; events of the feeds go to the host.
 */
@Composable
fun HomeScreen(
    onRecommendationEvent: (TimelineRecommendationScreenEvent) -> Unit,
    onItemGridEvent: (TimelineItemGridScreenEvent) -> Unit,
    onOutletEvent: (OutletScreenEvent) -> Unit,
    onMyListEvent: (MyListScreenEvent) -> Unit,
    javascriptInterface: WebViewJavascriptInterface,
    onOpenInAppWebView: (String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: HomeTabsViewModel = viewModel(),
    placeholders: IconLabelPair = buildTitleState(),
) {
    // Both callbacks are remembered per view model, so TabsContent and its effect keep the same
    // references across recompositions; ScrollToStartRef sets selectedIndex to -1 and ResetFlagRef
    // clears showBackToTop.
    TabsContent(
        viewModel.tabState,
        remember(viewModel) { ScrollToStartRef(viewModel) },
        remember(viewModel) { ResetFlagRef(viewModel) },
        onRecommendationEvent,
        onItemGridEvent,
        onOutletEvent,
        onMyListEvent,
        javascriptInterface,
        onOpenInAppWebView,
        modifier,
        placeholders,
    )
}

/**
 * Tab bar and pager of [tabState]'s tabs. A tab asked for in tabState.selectedIndex is scrolled to
 * (then [onScrollSettled]); tabState.showBackToTop scrolls the current page to its top (then
 * [onFlagSettled]).
 */
@Composable
fun TabsContent(
    tabState: TabsState,
    onScrollSettled: () -> Unit,
    onFlagSettled: () -> Unit,
    onRecommendationEvent: (TimelineRecommendationScreenEvent) -> Unit,
    onItemGridEvent: (TimelineItemGridScreenEvent) -> Unit,
    onOutletEvent: (OutletScreenEvent) -> Unit,
    onMyListEvent: (MyListScreenEvent) -> Unit,
    javascriptInterface: WebViewJavascriptInterface,
    onOpenInAppWebView: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholders: IconLabelPair,
) {
    // The page count is the size of the tab list, which HomeTabsViewModel fixes once at
    // construction.
    val pagerState = rememberPagerState(tabState.tabs.size)
    // Remembered once for this composable's lifetime, so the tab bar and the pages under
    // ProvideScrollToTop share one dispatcher.
    val scrollToTop = remember { ScrollToTopDispatcher() }
    // Keyed on these three objects, so the collection restarts only when one of them is replaced,
    // not on every recomposition.
    LaunchedEffect(tabState, pagerState, scrollToTop) {
        PagerCollectEffect(this, tabState, pagerState, onScrollSettled, scrollToTop, onFlagSettled)
    }
    // The tab bar sits above the pager and reads the same pagerState, so it follows the swipe as
    // it happens.
    Column(modifier) {
        // The bar gets the dispatcher too, so tapping the tab that is already current scrolls that
        // page to its top instead of changing page.
        HomeTabsScreen(tabState, pagerState, scrollToTop)
        ProvideScrollToTop(scrollToTop) {
            PagerRootContent(
                pagerState, tabState, onRecommendationEvent, onItemGridEvent, onOutletEvent, onMyListEvent,
                javascriptInterface, onOpenInAppWebView, placeholders,
            )
        }
    }
}

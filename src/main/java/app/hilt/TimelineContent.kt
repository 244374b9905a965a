/*
 * Connects HomeScreen to its host fragment: each event callback goes to the onEvent overload
 * matching its type, along with the JavaScript bridge, the web-view opener and the view model.
 */
package app.hilt

import androidx.compose.runtime.Composable
import app.home.tabs.HomeScreen

@Composable
fun TimelineFragment.TimelineContent() {
    HomeScreen(
        onRecommendationEvent = { onEvent(it) },
        onItemGridEvent = { onEvent(it) },
        onOutletEvent = { onEvent(it) },
        onMyListEvent = { onEvent(it) },
        javascriptInterface = jsBridge,
        onOpenInAppWebView = { openInAppWebView(it) },
        viewModel = viewModel
    )
}

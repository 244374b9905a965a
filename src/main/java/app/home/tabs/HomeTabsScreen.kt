package app.home.tabs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.ui2.ScrollToTopDispatcher
import jp.co.ixralia.fril.ui.components.LoopPagerState

/**
 * Tab bar of the home screen.
 *
 * @param tabState holder of the tabs
 * @param pagerState pager whose position the tab bar follows
 * @param onPageReached used when the tapped tab is already the current page
 */
@Composable
fun HomeTabsScreen(
    tabState: TabsState,
    pagerState: LoopPagerState,
    onPageReached: ScrollToTopDispatcher
) {
    val scope = rememberCoroutineScope()

    val count = tabState.tabs.size
    // AdHandle is remembered per tabState, so the label source stays stable across recompositions.
    val tab = remember(tabState) { AdHandle(tabState) }
    // A function reference, so the position is read when called and reading it does not recompose
    // this function.
    val position = pagerState::pagePosition
    // Clicks start work in the composition scope, which is cancelled when this screen leaves
    // composition.
    val onTabClick =
        remember(scope, pagerState, onPageReached) { InputType(scope, pagerState, onPageReached) }

    TimelineTabBar(count, tab, position, onTabClick)
}

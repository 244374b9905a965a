package app.home.tabs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.ui2.ScrollToTopDispatcher
import app.ui.PagerState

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
    pagerState: PagerState,
    onPageReached: ScrollToTopDispatcher
) {
    val scope = rememberCoroutineScope()

    val count = tabState.tabs.size
    // ItemTitleGetter is remembered per tabState, so the label source stays stable across
    // recompositions.
    @Suppress("UNCHECKED_CAST")
    val tab = remember(tabState) { ItemTitleGetter(tabState) as (Int) -> String }
    // A function reference, so the position is read when called and reading it does not recompose
    // this function.
    val position = pagerState::pagePosition
    // Clicks start work in the composition scope, which is cancelled when this screen leaves
    // composition.
    val onTabClick =
        remember(scope, pagerState, onPageReached) { TabClickHandler(scope, pagerState, onPageReached) }

    @Suppress("UNCHECKED_CAST")
    TimelineTabBar(count, tab, position, onTabClick as (Int) -> Unit)
}

/*
 * Returns a composable that emits one Tab per title. A tab counts as selected when its index
 * equals the pager's current page. A click first reports the index to onTabSelected and then
 * launches an animated scroll to that page in the given coroutine scope.
 */
package profile

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import kotlinx.coroutines.launch
import app.theme.ColorPalette

fun ProfileTabsContent(
    titles: List<String>,
    pagerState: PagerState,
    onTabSelected: (Int) -> Unit,
    coroutineScope: CoroutineScope,
): @Composable () -> Unit = {
    titles.forEachIndexed { index, title ->
        Tab(
            selected = index == pagerState.currentPage,
            onClick = {
                onTabSelected(index)
                coroutineScope.launch(block = ScrollToPageSuspend(pagerState, index))
            },
            selectedContentColor = ColorPalette.tabSelectedContent,
        ) {
            ProfileTabItem(index, pagerState, title)
        }
    }
}

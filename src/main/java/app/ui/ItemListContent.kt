/*
 * Renders one tab per label, driven by a pager. The tab at the pager's current page shows as
 * selected. Each tab gets a remembered click handler built from its index, the scope, the pager
 * state and the selection callback.
 */
package app.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope

class ItemListContent(
    val scope: CoroutineScope,
    val labels: List<String>,
    val ids: List<Int>,
    val onItemSelected: (Int) -> Unit,
    val pagerState: PagerState,
) {

    @Composable
    operator fun invoke() {
        // labels sets the number of tabs, and the position in the list is the index matched
        // against currentPage.
        labels.forEachIndexed { index, label ->
            val selected = index == pagerState.currentPage
            // The handler is rebuilt only when the scope, pager state, index or callback changes,
            // so recomposition keeps the same object otherwise.
            val onClick = remember(scope, pagerState, index, onItemSelected) {
                LaunchAndNotify(index, scope, onItemSelected, pagerState)
            }
            // Both colours come from the surrounding content colour: 0.87 alpha when selected,
            // 0.54 alpha otherwise.
            Tab(
                selected = selected,
                onClick = onClick,
                selectedContentColor = LocalContentColor.current
                    .copy(alpha = 0.87f),
                unselectedContentColor = LocalContentColor.current
                    .copy(alpha = 0.54f),
                content = {
                    TabItemContent(index, label, ids)
                }
            )
        }
    }

}

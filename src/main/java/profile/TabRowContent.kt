/*
 * Returns the tab row's indicator slot: a primary-colored indicator placed under the tab at the
 * pager's current page. tabPositions must hold at least currentPage + 1 entries.
 */
package profile

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

fun TabRowContent(
    pagerState: PagerState,
): @Composable (List<TabPosition>) -> Unit = { tabPositions ->
    TabRowDefaults.Indicator(
        modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
        color = MaterialTheme.colors.primary,
    )
}

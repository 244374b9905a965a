/*
 * Draws the tab row indicator under the tab that matches the pager's current page, using the
 * theme's primary colour. Because it reads currentPage on each recomposition, the indicator
 * follows the pager as it moves.
 */
package app.draft

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class TabIndicatorContent(private val indicatorState: PagerState): @Composable (List<TabPosition>) -> Unit {
    @Composable
    override fun invoke(tabPositions: List<TabPosition>) {
        // currentPage must be a valid index into tabPositions; more pages than tabs would throw.
        TabRowDefaults.Indicator(
            modifier = Modifier.tabIndicatorOffset(tabPositions[indicatorState.currentPage]),
            color =
                MaterialTheme.colors.primary)
    }
}

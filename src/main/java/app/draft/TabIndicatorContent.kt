package app.draft

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import Z5.f_2

/**
 * Draws the tab indicator positioned from the pager state and the measured tab positions.
 */
internal class TabIndicatorContent(private val indicatorState: PagerState): @Composable (List<TabPosition>) -> Unit {
    @Composable
    override fun invoke(tabPositions: List<TabPosition>) {
        TabRowDefaults.Indicator(
            modifier = f_2.a(indicatorState, tabPositions),
            color =
                MaterialTheme.colors.e())
    }
}

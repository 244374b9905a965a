/*
 * Draws the tab row indicator in the theme's primary colour. Its offset is computed from the pager
 * state and the row's tab positions, so it moves during swipes as well as on page changes.
 */
package app.valdazo.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.pagerTabIndicatorOffset

class TabIndicatorDrawer(val tabState: PagerState) {
    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        TabRowDefaults.Indicator(
            Modifier.pagerTabIndicatorOffset(tabState, tabPositions),
            color = MaterialTheme.colors.primary,
        )
    }
}

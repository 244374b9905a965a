package profile

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable

/**
 * Returns the indicator lambda that TabRow calls with the measured tab positions.
 */
fun TabRowContent(
    pagerState: PagerState,
): @Composable (List<TabPosition>) -> Unit = { tabPositions ->
    TabRowDefaults.Indicator(
        modifier = Z5.f_2.a(pagerState, tabPositions),
        color = MaterialTheme.colors.e(),
    )
}

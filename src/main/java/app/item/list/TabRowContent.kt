/*
 * Draws the tab row's selection indicator in the theme's primary color, positioned from the pager
 * state so it follows the current page.
 */
package app.item.list

import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset

@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun TabRowContent(tabState: PagerState, tabPositions: List<TabPosition>) =
    TabRowDefaults.Indicator(
        modifier = Modifier.pagerTabIndicatorOffset(
            pagerState = tabState,
            tabPositions = tabPositions
        ),
        color = MaterialTheme.colors.primary,
    )

package app.item.list

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset

/**
 * The indicator follows the pager offset rather than only the selected index, so it slides between
 * tabs while a page is being swiped.
 */
@Composable
internal fun TabRowContent(tabState: PagerState, tabPositions: List<TabPosition>) =
    TabRowDefaults.Indicator(
        modifier = Modifier.pagerTabIndicatorOffset(
            pagerState = tabState,
            tabPositions = tabPositions
        ),
        color = MaterialTheme.colorScheme.primary,
    )

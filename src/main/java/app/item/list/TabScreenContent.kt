/*
 * Stacks a transparent top app bar above a tab row; the bar's up action calls onClick, and tapping
 * a tab passes its status to onTabSelected.
 */
package app.item.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.TopAppBar
import com.google.accompanist.pager.PagerState
import sell.SellStatus

@Composable
private fun TabScreenContent(
    title: String,
    onClick: () -> Unit,
    tabState: PagerState,
    onTabSelected: Consumer<SellStatus>
) = Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    TopAppBar(
        title = title,
        navigateUp = onClick,
        backgroundColor = Color.Transparent
    )
    // The highlighted tab follows the pager's currentPage, not the tap itself.
    TabRow(
        selectedTabIndex = tabState.currentPage,
        modifier = Modifier,
        backgroundColor = Color.Transparent,
        indicator = { TabRowContent(tabState, it) },
        divider = { },
        tabs = { TabsContent(tabState, onTabSelected) },
    )
}

/*
 * Builds the top of the drafts screen as a column containing a back-enabled app bar and a tab row
 * linked to a pager. The tab row takes its selected index and its indicator position from the
 * pager's currentPage. Tab clicks are passed to onTabSelected as a DraftType rather than changing
 * the pager directly.
 */
package app.draft

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.TopAppBar
import Z0.n0_2

internal class DraftTabsContent(
    private val title: String,
    private val onBack: () -> Unit,
    private val tabState: PagerState,
    private val onTabSelected: (DraftType) -> Unit
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // The app bar and the tab row use this same background colour, so the two read as a
            // single surface.
            val backgroundColor =
                n0_2.f
            TopAppBar(
                title = title,
                onBack = onBack,
                containerColor = backgroundColor)
            // An empty divider lambda is passed, so no line is drawn under the tabs.
            TabRow(
                selectedTabIndex = tabState.currentPage,
                modifier = Modifier,
                backgroundColor = backgroundColor,
                indicator = TabIndicatorContent(tabState),
                divider = TabRowComposables.tabLambda,
                tabs = TabListContent(tabState, onTabSelected))
        }
    }
}

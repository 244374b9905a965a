/*
 * Emits one TabItem for each DraftType and marks as selected the tab whose ordinal equals the
 * pager's current page.
 */
package app.draft

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.ixralia.fril.ui.components.TabItem

internal class TabListContent(
    private val tabState: PagerState,
    private val onTypeSelected: (DraftType) -> Unit
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // entries are iterated in declaration order, so LOCAL is tab 0 and REMOTE is tab 1. A
        // click reports the DraftType and does not move the pager itself.
        DraftType.entries
            .forEach { tab ->
                TabItem(
                    label = stringResource(tab.titleResId),
                    selected = tab.ordinal == tabState.currentPage,
                    onClick = { onTypeSelected(tab) })
            }
    }
}

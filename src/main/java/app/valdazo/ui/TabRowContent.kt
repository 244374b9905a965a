package app.valdazo.ui

import android.content.Context

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import app.ui.LabeledPagerTab
import jp.co.ixralia.fril.R
import kotlinx.coroutines.CoroutineScope

class TabRowContent(
    val tabs: List<ValdaZoTabUiState>,
    val tabState: PagerState,
    val scope: CoroutineScope,
) {

    @Composable
    operator fun invoke() {
        val tabs = tabs
        val size = tabs.size
        for (index in 0 until size) {
            val tab = tabs[index]
            val title = stringResource(tab.tabType.titleResId)
            val context: Context = LocalContext.current

            // No badge for an empty count or the sold tab; counts above 99 are capped.
            val tabType = tab.tabType
            val count = tab.todoCount
            // For example, a count of 5 shows "5", a count of 150 shows the over-99 string filled
            // with "99", and 0 or any SOLD tab shows an empty badge.
            val badge = if (count > 0 && tabType != ValdaZoTabType.SOLD) {
                if (count > 99) {
                    context.getString(R.string.todo_count_over_99, "99")
                } else {
                    count.toString()
                }
            } else {
                ""
            }

            // A tab counts as selected by enum ordinal, so the tab list must follow
            // ValdaZoTabType declaration order.
            val isSelected = tabType.ordinal == tabState.currentPage
            @Suppress("UNCHECKED_CAST")
            val onClickAction = remember(scope, tabState, index) {
                LaunchCoroutineAction(scope, tabState, index) as () -> Unit
            }

            LabeledPagerTab(title, badge, isSelected, onClickAction)
        }
    }
}

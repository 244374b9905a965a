package app.valdazo.ui

import android.content.Context

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import app.ui.LabeledTab

class TabRowContent(
    val tabs: List<ValdaZoTabUiState>,
    val tabState: p0.b_2,
    val onTabSelected: fh.e_2,
) : Function2<G0.k_2, Int, Unit> {

    override operator fun invoke(composer: G0.k_2, changed: Int) {
        // A change flag of 2 in the low two bits, while the composer can skip, means nothing
        // changed, so the whole row is skipped.
        if ((changed and 3) == 2 && composer.r()) {
            composer.w()
        } else {
            val tabs = tabs
            val size = tabs.size
            for (index in 0 until size) {
                val tab = tabs[index]
                val title = w1.g_2.a(tab.tabType.titleResId, composer)
                val context = composer.I(AndroidCompositionLocals_androidKt.b_4) as Context

                // No badge for an empty count or the sold tab; counts above 99 are capped.
                val tabType = tab.tabType
                val count = tab.todoCount
                // For example, a count of 150 shows the over-99 string with "99", a count of 5
                // shows "5", and zero or the sold tab shows an empty badge.
                val badge = if (count > 0 && tabType != CommentUiState.SOLD) {
                    if (count > 99) {
                        context.getString(R.string.todo_count_over_99, "99")
                    } else {
                        count.toString()
                    }
                } else {
                    ""
                }

                // A tab counts as selected by enum ordinal, so the tab list must follow
                // CommentUiState declaration order.
                val isSelected = tabType.ordinal == tabState.j()
                composer.K(-1021259584)
                val scope = onTabSelected
                // The click action is rebuilt only when the callback, the pager state or the index
                // changes; otherwise the remembered one is reused.
                val invalid = composer.k(scope) or composer.J(tabState) or composer.h(index)
                var onClick = composer.f()
                // An empty slot means this is the first composition, so a new action is stored.
                if (invalid || onClick === G0.k_2.a_2.a) {
                    onClick = LaunchCoroutineAction(scope, tabState, index)
                    composer.C(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                val onClickAction = onClick as () -> Unit
                composer.B()

                LabeledTab(title, badge, isSelected, onClickAction, null, composer, 0)
            }
        }
    }
}

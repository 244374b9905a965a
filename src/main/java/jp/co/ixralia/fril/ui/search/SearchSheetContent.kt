/*
 * Shows the overwrite-confirm dialog for the given filter state. It passes onDismiss unchanged and
 * an action built from onSelected.
 */
package jp.co.ixralia.fril.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.search.ui.ReadOnlySearchFilterMap
import app.search.ui.SearchConditionDialogs
import app.search.ui.TypedNavigationAction

/**
 * 入力項目を表示するボトムシートと選択肢を表すボトムシートを表す。
 *
 * @property sheetState 入力項目等が描画される際に参照されるステート。
 * @property onSelected 入力された項目に対して呼び出されるコールバック。
 * @property onDismiss ボトムシートが閉じられた際に呼び出されるコールバック。
 */
internal class SearchSheetContent(
    private val sheetState: ReadOnlySearchFilterMap,
    private val onSelected: (RankingEvent) -> Unit,
    private val onDismiss: () -> Unit,
) {
    /**
     * このクラスが表す選択肢のUIを描画する。
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // remember keyed on onSelected keeps the same TypedNavigationAction across recompositions
        // until onSelected changes. The unchecked cast hands that object over as a no-argument
        // function.
        SearchConditionDialogs.showOverwriteConfirm(
            sheetState,
            remember(onSelected) { TypedNavigationAction(0, onSelected) } as () -> Unit,
            onDismiss,
        )
    }
}

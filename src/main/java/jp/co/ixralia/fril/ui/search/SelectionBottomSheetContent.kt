/*
 * Shows the search-save form, passing the pair's first and second strings to showSearchSaveForm.
 * Its callback is an IdSelectAction that holds both the dismiss and selection callbacks.
 */
package jp.co.ixralia.fril.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.search.NotificationFrequency
import app.search.ui.IdSelectAction
import app.search.ui.SearchSaveScreen
import kotlin.Pair

/**
 * 選択肢を表示するボトムシートを表す。
 *
 * @property labels 選択肢の一覧。
 * @property onSelected 入力された項目に対して呼び出されるコールバック。
 */
class SelectionBottomSheetContent(
    private val labels: Pair<String, String>,
    private val onSelected: (RankingEvent) -> Unit,
) {

    /**
     * このクラスが表す選択肢のUIを描画する。
     *
     * @param onDismiss ボトムシートが閉じられた際に呼び出されるコールバック。
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(onDismiss: () -> Unit) {
        // The action is kept across recompositions until onDismiss or onSelected changes. It is
        // cast unchecked to a function taking a NotificationFrequency.
        SearchSaveScreen.showSearchSaveForm(
            labels.first,
            labels.second,
            remember(onDismiss, onSelected) { IdSelectAction(onDismiss, onSelected) } as (NotificationFrequency) -> Unit,
        )
    }
}

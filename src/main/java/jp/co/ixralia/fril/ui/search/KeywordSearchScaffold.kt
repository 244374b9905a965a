/*
 * Draws the keyword search screen on the theme background as a search bar. The bar reads the view
 * model's uiState and sends text changes and submits to the view model. Actions go to the
 * activity's onClickAction, wrapped by throttleFunction1.
 */
package jp.co.ixralia.fril.ui.search

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import app.common2.throttleFunction1
import app.ui.compose2.showSearchBar

/**
 * キーワード検索画面全体を表す。
 *
 * @property activity 画面の表示を保持するアクティビティ。
 */
@JvmInline
value class KeywordSearchScaffold(
    private val activity: KeywordSearchActivity,
) {
    /**
     * キーワード検索画面全体のUIを描画する。
     */
    @Composable
    operator fun invoke() {
        Surface(color = MaterialTheme.colors.background) {
            showSearchBar(
                activity.viewModel.uiState,
                activity.viewModel::onQueryTextChange,
                activity.viewModel::onSubmitQuery,
                throttleFunction1(activity::onClickAction),
            )
        }
    }
}

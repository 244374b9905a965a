/*
 * Wraps a DetailSearchActivity and, when invoked in composition, draws SearchTopBar on the theme
 * background color.
 */
package jp.co.ixralia.fril.ui.search

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import app.search2.SearchTopBar

/**
 * 詳細検索画面の全体的を表す。
 *
 * @property activity 画面の表示を保持するアクティビティ。
 */
@JvmInline
value class DetailSearchScaffold(
    private val activity: DetailSearchActivity,
) {
    /**
     * 検索条件入力画面全体のUIを描画する。
     */
    @Composable
    operator fun invoke() {
        Surface(color = MaterialTheme.colors.background) {
            // These are references, not calls: the bar invokes finish to close the activity and
            // onSearch to run the search, only when it fires them.
            SearchTopBar(
                activity::finish,
                activity::onSearch,
            )
        }
    }
}

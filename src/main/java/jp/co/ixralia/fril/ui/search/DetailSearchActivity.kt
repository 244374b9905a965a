/*
 * Hosts the detail search screen as Compose content and, on search, opens the results screen with
 * the condition built here.
 */
package jp.co.ixralia.fril.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.search.SearchCondition
import app.search.SearchType2
import app.search.ui.DetailSearchBaseActivity
import selection.SelectionType
import app.theme.FrilTheme

/**
 * 詳細検索画面
 */
class DetailSearchActivity : DetailSearchBaseActivity() {

    object DetailIntentFactory {

        /**
         * Both extras have defaults, an empty condition and no selection type, so callers can open
         * a blank screen.
         */
        fun createIntent(
            context: Context,
            initialSearchCondition: SearchCondition = SearchCondition.EMPTY,
            initialSelectionType: SelectionType? = null,
        ): Intent = Intent(context, DetailSearchActivity::class.java)
            .putExtra(
                "initial_search_condition",
                initialSearchCondition
            )
            .putExtra(
                "initial_selection_type",
                initialSelectionType
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            FrilTheme.ThemedContent {
                // DetailSearchScaffold is built with this activity and then invoked as the
                // screen's composable.
                DetailSearchScaffold(this@DetailSearchActivity)()
            }
        }
    }

    /** Opens the results of the condition built on this screen. */
    fun onSearch(condition: SearchCondition) {
        // The results are tagged DETAIL_SEARCH, and this screen stays underneath because it does
        // not finish.
        startActivity(SearchResultActivity.SearchResultIntents.createIntent(this, condition, SearchType2.DETAIL_SEARCH))
    }
}

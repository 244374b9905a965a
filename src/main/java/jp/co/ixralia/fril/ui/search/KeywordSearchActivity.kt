/*
 * Hosts the keyword search screen, with Compose content drawn under the app theme. History actions
 * go through onClickAction to SearchViewModel2. Navigation events from the view model are
 * collected only while the activity is at least STARTED, and each becomes a launch of the detail
 * search or result screen. Both launches share searchLauncher, so KeywordSearchResetHandler
 * handles whatever either screen returns. SearchIntents builds an intent that reopens this screen
 * with search type, condition and related keyword extras.
 */
package jp.co.ixralia.fril.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import jp.co.ixralia.fril.R
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.search.SearchCondition
import app.search.SearchType2
import app.search.ui.KeywordSearchBaseActivity
import app.search.ui.KeywordSearchResetHandler
import app.theme.FrilTheme
import app.ui.compose2.SearchHistoryAction
import androidx.compose.ui.text.input.TextFieldValue

class KeywordSearchActivity : KeywordSearchBaseActivity() {

    companion object Navigator {
        /** The main screen's search entry points (app.start) read it; they wait for no result. */
        const val requestCode: Int = 1
        /**
         * Sets only the target class and adds no extras, so the screen opened this way starts
         * without a prior condition.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, KeywordSearchActivity::class.java)
        }
    }

    /** How the results screen opens this screen again with its condition. */
    object SearchIntents {
        const val RESULT_RELATED_KEYWORD_ID = "result_related_keyword_id"

        /**
         * The receiving side has to read the values back with these same literal keys.
         */
        fun createIntent(
            context: Context,
            searchType: SearchType2,
            searchCondition: SearchCondition,
            relatedKeyword: SearchRelatedKeywordEntity,
        ): Intent = Navigator.createIntent(context)
            .putExtra("search_type", searchType)
            .putExtra("search_condition", searchCondition)
            .putExtra("related_keyword", relatedKeyword)
    }

    override fun finish() {
        super.finish()
        // Called after super.finish() so this slide-to-top replaces the default exit animation on
        // every finish path, including the Back action.
        overridePendingTransition(R.anim.in_from_top, R.anim.out_to_top)
    }

    /**
     * Created lazily by viewModels() on first access and scoped to this activity, so it survives
     * configuration changes.
     */
    val viewModel: SearchViewModel2 by viewModels()

    fun onClickAction(action: SearchHistoryAction) {
        when (action) {
            SearchHistoryAction.Back -> finish()
            // Clearing goes through the normal text-change path with an empty value rather than
            // resetting state directly.
            SearchHistoryAction.ClearQuery -> viewModel.onQueryTextChange(TextFieldValue())
            is SearchHistoryAction.ClickHistory -> viewModel.onClickHistory(action.item)
            is SearchHistoryAction.DeleteHistory -> viewModel.onDeleteHistory(action.item)
            is SearchHistoryAction.ClickComplete -> viewModel.onClickComplete(action.complete, action.index)
        }
    }

    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val searchLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), KeywordSearchResetHandler(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            FrilTheme.ThemedContent {
                // The scaffold is built with this activity and then invoked as the screen's
                // composable content.
                KeywordSearchScaffold(activity = this)()
            }
        }

        // Lets the view model receive this activity's lifecycle callbacks.
        lifecycle.addObserver(viewModel)
        val stateFlow = viewModel.events
        lifecycleScope.launch(EmptyCoroutineContext) {
            // Collection is cancelled when the activity drops below STARTED and restarted on
            // return, so no screen is launched while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A new handler is made for each collection run and holds the activity only for
                // that run.
                stateFlow.collect(NavigationEventHandler(this@KeywordSearchActivity))
            }
        }
    }

    private class NavigationEventHandler(
        private val activity: KeywordSearchActivity
    ) : FlowCollector<SearchViewModel2.SearchEvent> {
        override suspend fun emit(event: SearchViewModel2.SearchEvent) {
            return when (event) {
                is SearchViewModel2.SearchEvent.OpenDetailSearch -> {
                    activity.searchLauncher.launch(DetailSearchActivity.DetailIntentFactory.createIntent(activity, event.condition))
                }

                is SearchViewModel2.SearchEvent.OpenSearchResult -> {
                    // The condition, type and autocomplete type are passed straight from the
                    // event, and history saving is turned off.
                    activity.searchLauncher.launch(
                        SearchResultActivity.SearchResultIntents.createIntent(
                            activity, event.condition, event.type, event.autoCompleteType, saveToHistory = false
                        )
                    )
                }
            }
        }
    }
}

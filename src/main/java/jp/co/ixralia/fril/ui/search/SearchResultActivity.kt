/*
 * Hosts the search results screen: it draws the Compose tree edge to edge, reports a deep-link URI
 * to Adjust, and connects the activity-scoped SearchViewModel to the rest of the app. One-shot
 * effects from the view model become toasts or a launch of the keyword search screen, and an OK
 * result from that screen resets the search through searchLauncher. Events from the injected event
 * sink reach the view model while the activity is at least created. UI actions from Compose are
 * routed by dispatchActions, and the view model is added as a lifecycle observer after all
 * collectors are launched.
 */
package jp.co.ixralia.fril.ui.search

import analytics.SearchResultListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import editevents.EventSink
import com.adjust.sdk.Adjust
import jp.co.ixralia.fril.model.search.SearchConditionRepository
import jp.co.ixralia.fril.R
import kotlinx.coroutines.launch
import app.search.SearchCondition
import app.search.SearchType
import app.search.SearchType2
import app.search.ui.ComponentInjectingActivity
import app.search.ui.SearchResultEffectCollector
import app.search.ui.SearchStateCollector
import app.search.ui.ToggleFlagUpdate
import app.theme.FrilTheme
import javax.inject.Inject
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import app.search.NotificationFrequency
import kotlin.coroutines.EmptyCoroutineContext

internal class SearchResultActivity : ComponentInjectingActivity() {

    /**
     * These three fields use setter injection through lateinit, so reading one before it is
     * injected throws UninitializedPropertyAccessException.
     */
    lateinit var searchAnalytics: SearchResultListener
        @Inject set

    lateinit var searchConditionStore: SearchConditionRepository
        @Inject set

    lateinit var busEventRepository: EventSink
        @Inject set

    /**
     * viewModels() scopes this instance to the activity, so the composables reach the same object
     * through activity.viewModel and it survives configuration changes.
     */
    val viewModel: SearchViewModel by viewModels()

    /**
     * This launcher is registered in a field initializer, so registration happens before the
     * activity is started, as the Activity Result API requires. Only RESULT_OK resets the search.
     * The related keyword id is 0 when the extra is absent and null when no data came back.
     */
    internal val searchLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {  result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.resetSearch(relatedKeywordId = result.data?.getIntExtra(KeywordSearchActivity.SearchIntents.RESULT_RELATED_KEYWORD_ID, 0))
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content draws behind the system bars, so the Compose tree must handle insets itself. The
        // block that follows takes the intent's data URI and copies it into the "uri" extra, or
        // else reads a Uri parcelable extra. Whichever it finds goes to Adjust.appWillOpenUrl, and
        // when there is neither, nothing is reported.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        (intent.data?.also { uri ->
            intent.putExtra("uri", uri)
        } ?: IntentCompat.getParcelableExtra(intent, "", Uri::class.java))?.also { uri ->
            Adjust.appWillOpenUrl(uri, this)
        }

        setContent {
            FrilTheme.ThemedContent {
                SearchResultRoot(activity = this)
            }
        }

        val effects = viewModel.effect
        // Bound to STARTED, this collection is cancelled when the activity stops and restarted
        // when it starts again, so toasts and the search launch happen only while it is visible.
        lifecycleScope.launch(EmptyCoroutineContext) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                effects.collect { effect ->
                    when (effect) {
                        is SearchScreenContract.Effect.ShowErrorMessageForRetriableError -> {
                            Toast.makeText(
                                this@SearchResultActivity,
                                R.string.err_no_connection,
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        is SearchScreenContract.Effect.ShowErrorMessageForNotRetriableError -> {
                            Toast.makeText(
                                this@SearchResultActivity,
                                R.string.search_result_load_error,
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        is SearchScreenContract.Effect.OpenSearchActivity -> {
                            // The result of this launch arrives in searchLauncher. The related
                            // keyword's query is taken from the condition's query.
                            searchLauncher.launch(
                                KeywordSearchActivity.SearchIntents.createIntent(
                                    context = this@SearchResultActivity,
                                    searchType = effect.searchType,
                                    searchCondition = effect.searchCondition,
                                    relatedKeyword = SearchRelatedKeywordEntity(
                                        enabled = effect.isFromRelatedKeyword,
                                        id = effect.relatedKeywordId,
                                        query = effect.searchCondition.query,
                                    ),
                                )
                            )
                        }
                    }
                }
            }
        }

        val searchEffects = viewModel.eventFlow
        lifecycleScope.launch(EmptyCoroutineContext) {
            // A second effect stream goes to SearchResultEffectCollector, with the same STARTED
            // bound and this activity passed in.
            SearchResultEffectCollector(this@SearchResultActivity, Lifecycle.State.STARTED, searchEffects, this@SearchResultActivity)()
        }

        val busEvents = busEventRepository.events
        lifecycleScope.launch(EmptyCoroutineContext) {
            // CREATED keeps this collection running while the activity is stopped, so changes to
            // saved searches made on other screens still reach the view model. Event types not
            // matched below are ignored.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                busEvents.collect {
                    when (it) {
                        is SavedSearchesChanged -> {
                            viewModel.onSavedSearchesChanged()
                        }
                        is SavedSearchConditionMaxUpdated -> {
                            // The event's maxCount is passed on to open the limit dialog.
                            viewModel.onSavedSearchConditionMaxDialogOpened(it.maxCount)
                        }
                        else -> Unit
                    }
                }
            }
        }

        // An item deleted elsewhere: the results are loaded again.
        lifecycleScope.launch(EmptyCoroutineContext) {
            // This collects the same bus flow a second time, independently of the loop above.
            SearchStateCollector(this@SearchResultActivity, Lifecycle.State.CREATED, busEvents, this@SearchResultActivity).collectSearchState()
        }

        // From here on the view model receives this activity's lifecycle callbacks.
        lifecycle.addObserver(viewModel)
    }

    /**
     * Receives actions from the Compose screen through the throttled wrapper in
     * SearchResultContent; any action type not matched here is ignored.
     */
    fun dispatchActions(action: RankingEvent) {
        when (action) {
            is RankingEvent.ItemClick ->
                startActivity(ItemDetailActivity.createIntent(this, action.item.itemId, action.item.imageUrl, null))
            // The save sheet's frequency: the condition is saved as a new one.
            is RankingEvent.PageSelect -> viewModel.saveSearch(null, NotificationFrequency(action.page))
            // The limit dialog's confirmation.
            RankingEvent.ResetFilters -> viewModel.onOverwriteConfirmed()
            // A filter section's tap opens its sheet (the screen shows it while the store's queryResult holds it);
            // the section without one (anonymous shipping, not expandable) toggles its filter.
            is RankingEvent.FilterTypeChange ->
                if (action.filterType.isExpandable) viewModel.filterStore.queryResult.value = action.filterType
                else viewModel.applyCondition(isEnhancedFilter = true, transform = ToggleFlagUpdate())
            // The header's detail search button opens the drawer.
            RankingEvent.ReloadRequest -> viewModel.onDetailSearchClick()
            // A result's heart.
            is RankingEvent.ItemToggle -> viewModel.onItemLikedChange(action.item, action.flag)
            else -> Unit
        }
    }

    object SearchResultIntents {

        /**
         * Builds the launch intent. autoCompleteType defaults to null and saveToHistory to false,
         * and each value is stored under its own string key.
         */
        fun createIntent(
            context: Context,
            searchCondition: SearchCondition,
            type: SearchType2,
            autoCompleteType: SearchType? = null,
            saveToHistory: Boolean = false,
        ) = Intent(context, SearchResultActivity::class.java).apply {
            putExtra("search_condition", searchCondition)
            putExtra("search_type", type)
            putExtra("auto_complete_type", autoCompleteType)
            putExtra("save_to_history", saveToHistory)
        }
    }
}

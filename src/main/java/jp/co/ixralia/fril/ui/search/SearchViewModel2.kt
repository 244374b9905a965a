/*
 * Drives the search top screen of keywords, history and suggestions. Its query and suggestion
 * state is kept in saved state. Suggestion displays and picks are logged to the result listener as
 * a chain of result ids with the time between them. A keyword submit, a history click or a
 * suggestion click each launch a coroutine in viewModelScope that runs the matching helper,
 * records the search to GA4 and then sends an OpenSearchResult event through a channel the screen
 * collects.
 */
package jp.co.ixralia.fril.ui.search

import android.app.Application
import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.EventFormatter
import analytics.GoogleAnalyticsTracker
import analytics.Screen
import analytics.SearchResultListener
import analytics.SearchSuggestionScreen
import analytics.TrackingParameters
import app.common2.LifecycleAwareObserver
import app.common2.createDropOldestFlow
import app.flow.CategoryFilterRepository
import app.playback.PlaybackEventListener
import app.search.SearchComplete
import app.search.SearchCompleteSource
import app.search.SearchCondition
import app.search.SearchHistoryStore
import app.search.SearchType
import app.search.SearchType2
import app.listing4.Carriage
import app.ui.compose2.SearchState
import app.search.ui.AutoCompleteSubmit
import app.search.ui.RemoveKeywordCoroutine
import app.search.ui.SaveRecentKeywordCoroutine
import app.search.ui.SearchKeywordSubmit
import app.search.ui.SearchLoadAction
import app.ui.compose2.SearchHistoryItem
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.util.Date
import java.util.UUID
import kotlin.random.Random

@OptIn(SavedStateHandleSaveableApi::class)
class SearchViewModel2 internal constructor(
    app: Application,
    internal val searchHistoryRepository: SearchHistoryStore,
    internal val searchCompleteRepository: SearchCompleteSource,
    internal val generateSearchConditionTitleUseCase: CategoryFilterRepository,
    internal val eventTracker: PlaybackEventListener,
    internal val googleAnalyticsTracker: GoogleAnalyticsTracker,
    internal val ga4Tracker: Analytics,
    private val ga4ParamsGenerator: EventFormatter,
    private val rakumaRatTracker: SearchResultListener,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(app), LifecycleAwareObserver {
    /**
     * Id of the newest logged suggestion result; each log sends it as prevRid before replacing it.
     */
    internal var searchId: String? = null
    /**
     * The id that searchId held before the latest log.
     */
    internal var previousSearchId: String? = null
    /**
     * The suggestion query picked at the latest log, or null when that log was only a display.
     */
    private var query: String? = null
    /**
     * A/B label sent with each suggestion log, set by applySearchCompletes.
     */
    private var abtest: String? = null
    /**
     * Sent as keyStroke in each suggestion log.
     */
    internal var page = 0

    /**
     * Kept in SavedStateHandle through SearchState.SAVER, so it survives process recreation; a new
     * SearchState is made only when nothing is saved.
     */
    val uiState: SearchState = savedStateHandle.saveable(key = "ui_state", saver = SearchState.SAVER, init = { SearchState() })

    private val mutableEvents = createDropOldestFlow<SearchEvent>()
    val events = mutableEvents.receiveAsFlow()

    // セッションIDを生成
    private val sessionId = (1..16).map { Random.nextInt(16).toString(16) }.joinToString("")
    /**
     * Time of the previous suggestion log, from which timeSincePrev is measured.
     */
    var searchDate = Date()


    init {
        // Starts the initial load of the screen as soon as the view model is created.
        viewModelScope.launch {
            SearchLoadAction(this@SearchViewModel2)(this)
        }
    }

    override fun onResume(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnResume(this, owner)

    /** トップ画面表示 */
    override fun onResume() {
        googleAnalyticsTracker.trackScreen(Screen.SearchKeywordTop)
        ga4Tracker.showScreen(SearchSuggestionScreen.screen)
    }


    /**
     * Logs a suggestion list, with exitWord as the picked query or null for a plain display.
     * Nothing is logged while the query text is empty.
     */
    fun trackSearchResult(itemList: List<SearchComplete>, exitWord: String?) {
        if (uiState.query.text.isNotEmpty()) {
            // A new result id: a UUID with its dashes removed, leaving 32 hex characters. The
            // local name hides the field, so this.searchId below still means the previous id.
            val searchId = UUID.randomUUID().toString().replace("-", "")
            val prevSearchDate = searchDate
            // With the previous log at 1000 ms and this one at 3500 ms, timeSincePrev is "2500".
            searchDate = Date()
            rakumaRatTracker.onResult(
                TrackingParameters.AutocompleteParameters(
                    suggestions = itemList,
                    searchQuery = uiState.query.text,
                    abtest = abtest,
                    pageId = sessionId,
                    rid = searchId,
                    prevRid = this.searchId,
                    date = searchDate,
                    timeSincePrev = (searchDate.time - prevSearchDate.time).toString(),
                    keyStroke = page,
                    selectedQuery = exitWord
                )
            )
            // Shifted only after the log, so the log carries the old id as prevRid and the new one
            // as rid.
            previousSearchId = this.searchId
            this.searchId = searchId
            this.query = exitWord
        }
    }


    suspend fun recordSearch(
        searchCondition: SearchCondition) {
        // Any exception while building or sending the GA4 event is caught and dropped, so callers
        // still go on to open the results.
        runCatching {
            ga4Tracker.trackEvent(
                AnalyticsEvent.SearchHistoryEvent(
                    searchCondition.query,
                    searchCondition.excludedQuery,
                    ga4ParamsGenerator.brandNames(searchCondition.brandIds),
                    ga4ParamsGenerator.categoryNames(searchCondition.categoryIds),
                    ga4ParamsGenerator.sizeNames(
                        searchCondition.sizeGroupId,
                        searchCondition.sizeIds
                    ),
                    ga4ParamsGenerator.colorNames(searchCondition.itemColors),
                    searchCondition.minPrice,
                    searchCondition.maxPrice,
                    ga4ParamsGenerator.itemConditionNames(searchCondition.itemConditions),
                    searchCondition.transactionType?.let {
                        // A null transaction type sends null; otherwise its name is sent as a
                        // string resource.
                        getApplication<Application>().getString(
                            it.nameResId
                        )
                    },
                    searchCondition.officialShopFilter?.let {
                        getApplication<Application>().getString(
                            it.titleRes
                        )
                    },
                    searchCondition.anonymousShipping,
                    searchCondition.carriage == Carriage.INCLUDE,
                    false,
                    getApplication<Application>().getString(searchCondition.searchOrder.nameResId)
                )
            )
        }
    }

    /** Keeps the A/B label of the shown suggestions for the log and logs their display. */
    internal fun applySearchCompletes(completes: List<SearchComplete>, abtest: String?) {
        // Stored before logging so this display log carries the new label.
        this.abtest = abtest
        trackSearchResult(completes, null)
    }

    fun onQueryTextChange(value: TextFieldValue) {
        uiState.queryText.value = value
    }

    /** Saves and tracks the typed keyword, then opens its results. */
    fun onSubmitQuery() {
        // Read once, before the coroutine starts, so typing after submit doesn't change what is
        // searched.
        val keyword = uiState.query.text
        val condition = SearchCondition(query = keyword)
        viewModelScope.launch {
            // Runs the submit helper, then records to GA4, then sends the event, so results open
            // last.
            SearchKeywordSubmit(this@SearchViewModel2, condition, keyword)()
            recordSearch(condition)
            mutableEvents.send(SearchEvent.OpenSearchResult(condition, SearchType2.KEYWORD, null))
        }
    }

    fun onClickHistory(item: SearchHistoryItem) {
        // The helper is given this view model and the clicked item.
        viewModelScope.launch { SaveRecentKeywordCoroutine(this@SearchViewModel2, item)(this) }
    }

    /** A history row's search (SaveRecentKeywordCoroutine): its results open. */
    internal suspend fun search(condition: SearchCondition) {
        // Records the search before sending the event; history searches send no suggestion type.
        recordSearch(condition)
        mutableEvents.send(SearchEvent.OpenSearchResult(condition, SearchType2.HISTORY, null))
    }

    fun onDeleteHistory(item: SearchHistoryItem) {
        viewModelScope.launch { RemoveKeywordCoroutine(this@SearchViewModel2, item)(this) }
    }

    /** A suggestion opens the condition its link names; [index] is its place in the list. */
    fun onClickComplete(complete: SearchComplete, index: Int) {
        // The when covers all four suggestion kinds, and the type it picks goes both to the submit
        // helper and to the event.
        val type = when (complete) {
            is SearchComplete.SearchBrandComplete -> SearchType.BRAND
            is SearchComplete.SearchQueryComplete -> SearchType.QUERY
            is SearchComplete.SearchQueryBrandComplete -> SearchType.QUERY_BRAND
            is SearchComplete.SearchQueryCategoryComplete -> SearchType.QUERY_CATEGORY
        }
        // Logs the suggestions on screen with the picked query as exitWord before navigating,
        // which also moves the result id chain one step on.
        trackSearchResult(uiState.suggestionItems, complete.query)
        // If the suggestion's URI can't be parsed, the search falls back to its query text alone.
        val condition = SearchCondition.parse(complete.uri).getOrElse { SearchCondition(query = complete.query) }
        viewModelScope.launch {
            AutoCompleteSubmit(this@SearchViewModel2, condition, complete, type)()
            recordSearch(condition)
            mutableEvents.send(SearchEvent.OpenSearchResult(condition, SearchType2.SUGGESTION, type))
        }
    }

    override fun onPauseEvent() {}

    override fun onStart() {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}

    /**
     * Navigation requests for the screen; autoCompleteType is set only when a suggestion started
     * the search.
     */
    sealed interface SearchEvent {
        data class OpenSearchResult(
            val condition: SearchCondition,
            val type: SearchType2,
            val autoCompleteType: SearchType?
        ) : SearchEvent

        data class OpenDetailSearch(val condition: SearchCondition) : SearchEvent
    }
}

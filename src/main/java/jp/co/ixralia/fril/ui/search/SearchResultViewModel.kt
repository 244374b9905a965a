/*
 * Runs a search-results screen by holding the current SearchCondition in a SearchUiState and
 * reloading results each time the condition changes. At construction the condition comes from
 * SavedStateHandle or a deep-link URI, and the first page load and the observers start.
 * updateSearchCondition is the main path: it applies a transform, records the search type,
 * persists the condition, restarts the first-page load, rechecks whether the condition is saved,
 * tracks it, saves history and logs GA4 search parameters. onResume repeats the saved-condition
 * check and the analytics. The fields are internal, so module code such as the loading and
 * observing functions launched here can reach them.
 */
package jp.co.ixralia.fril.ui.search

import user.UserRegistry
import analytics.EventTracker
import android.app.Application
import android.net.Uri
import androidx.camera.core.impl.u
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.OnResumeObserver
import common.toUiMessage
import app.coroutines.AppDispatchers
import env.ServerEnvRepository
import filter.ShippingOptions
import filter.SoldOutStatus
import app.itemdetail.CategoryDataSource
import item.ItemId
import item.PurchaseRouteRepository
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.model.MasterDataRepository
import jp.co.ixralia.fril.model.search.SearchConditionRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import like.UseCasePostLikeItems
import logging.ErrorLogger
import message.UiMessage
import navigation.Route
import network.FrilService
import app.common2.savedStateProperty
import search.AutoCompleteType
import search.NotificationFrequency
import search.SearchCompleteRepository
import search.SearchCondition
import search.SearchHistoryRepository
import search.SearchSuggestion
import search.SearchType
import search.toTrackingValue
import searchresult.SearchConditionDetailsGenerator
import searchresult.SearchResultFiltersUpdater
import searchresult.SearchUiState
import searchresult.loadMoreSearchItems
import searchresult.loadSearchItems
import searchresult.observeFilterUpdates
import searchresult.observeLikedItems
import searchresult.observeSearchCompletions
import searchresult.saveSearchHistory
import tracking.Ga4Event
import tracking.Ga4ParamsGenerator
import tracking.Ga4SearchParams
import tracking.Ga4Tracker
import tracking.GaScreen
import tracking.GoogleAnalyticsTracker
import tracking.KarteTracker
import tracking.RakumaRatTracker
import app.flow.CategoryFilterRepository
import usecase.UseCaseSearchItem
import java.util.Date
import java.util.HashSet
import kotlin.random.Random

class SearchResultViewModel(
    application: Application,
    internal val frilService: FrilService,
    internal val userRegistry: UserRegistry,
    internal val searchConditionRepository: SearchConditionRepository,
    internal val useCaseSearchItem: UseCaseSearchItem,
    internal val masterDataRepository: MasterDataRepository,
    internal val categorySizeRepository: CategoryDataSource,
    internal val searchResultFiltersUpdater: SearchResultFiltersUpdater,
    internal val serverEnvRepository: ServerEnvRepository,
    internal val generateSearchConditionTitleUseCase: CategoryFilterRepository,
    internal val searchCompleteRepository: SearchCompleteRepository,
    internal val searchConditionDetailsGenerator: SearchConditionDetailsGenerator,
    internal val googleAnalyticsTracker: GoogleAnalyticsTracker,
    internal val eventTracker: EventTracker,
    internal val karteTracker: KarteTracker,
    internal val ga4Tracker: Ga4Tracker,
    internal val ga4ParamsGenerator: Ga4ParamsGenerator,
    internal val useCasePostLikeItems: UseCasePostLikeItems,
    internal val searchHistoryRepository: SearchHistoryRepository,
    internal val purchaseRouteRepository: PurchaseRouteRepository,
    internal val savedStateHandle: SavedStateHandle,
    internal val rakumaRatTracker: RakumaRatTracker,
) : AndroidViewModel(application), OnResumeObserver {

    /**
     * Created with default capacity, so this is a rendezvous channel: send suspends until a
     * collector receives, and trySend delivers only if a collector is already waiting.
     * receiveAsFlow hands each event to a single collector.
     */
    internal val eventChannel = Channel<UiEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Tracks the saved-condition check from checkSavedCondition, not the item load; searchDeferred
     * below holds the first-page load job started by startPageLoad.
     */
    internal var pageLoadJob: Job? = null
    internal var searchDeferred: Job? = null

    /**
     * Sixteen random digits from 0 to 15, each written as one hex character, give a 16-character
     * string such as "0a3f…". It is fixed for the life of this ViewModel.
     */
    internal val sessionId: String = List(16) { Random.nextInt(16).toString(16) }.joinToString("")
    internal var lastSearchedAt: Date = Date()

    // Both values are kept in the SavedStateHandle so they survive process death.
    internal var searchType: SearchType by savedStateProperty(savedStateHandle, "search_type", SearchType.KEYWORD)
    internal var autoCompleteType: AutoCompleteType? by savedStateProperty<AutoCompleteType?>(
        savedStateHandle,
        "auto_complete_type",
        null,
    )

    internal var lastKeyword: String? = null
    internal var lastBrand: String? = null
    internal var pageNumber = 1

    /**
     * Cached GA4 parameters for the current condition. updateSearchCondition nulls it so the next
     * onFetchSearchItems builds them again.
     */
    internal var searchTitleJob: Deferred<Ga4SearchParams?>? = null

    /**
     * Set by prepareConditionOverwrite and reset to null when preparing it fails.
     */
    internal var pendingOverwrite: ConditionOverwriteConfirmation? = null
    /**
     * False when the user is logged out; otherwise the last result of
     * searchConditionRepository.isSaved.
     */
    internal var conditionSaved = false
    internal var searchTitle: String? = null
    internal var searchSubtitle: String? = null
    internal val seenItemIds = HashSet<Long>()
    internal var isFirstLoad = false
    internal var selectedPosition = 0
    internal var resultCount = 0

    internal var isEndReached = false

    internal var currentKeyword = ""
    internal var currentLabel = ""
    internal var pendingLabel = ""
    internal var suggestions = emptyList<SearchSuggestion>()

    val uiState: SearchUiState

    init {
        // A restored condition wins; otherwise the condition comes from the deep link URI, if any
        var uriParseFailed = false
        // Written by updateSearchCondition on every change, so a recreated ViewModel resumes the
        // latest condition instead of re-parsing the URI.
        var condition = savedStateHandle.get<SearchCondition>("search_condition")
        if (condition == null) {
            val uri = savedStateHandle.get<Uri>("uri")
            condition = if (uri != null) {
                val result = SearchCondition.fromUri(uri)
                if (result.exceptionOrNull() != null) {
                    // This rendezvous channel has no collector yet during init, so the send
                    // suspends until the screen starts collecting.
                    viewModelScope.launch {
                        eventChannel.send(UiEvent.ShowMessage(UiMessage.General(R.string.general_error)))
                    }
                    uriParseFailed = true
                }
                result.getOrNull()
            } else {
                null
            }
            // A missing URI or a failed parse both end up as SearchCondition.EMPTY.
            if (condition == null) {
                condition = SearchCondition.EMPTY
            }
        }
        uiState = SearchUiState(initialCondition = condition)

        // After a parse failure no observers, page load or history save start, so the screen keeps
        // the empty condition and only shows the error.
        if (!uriParseFailed) {
            viewModelScope.launch { observeSearchCompletions() }
            viewModelScope.launch { observeLikedItems() }
            viewModelScope.launch { observeFilterUpdates() }
            startPageLoad()

            if (savedStateHandle.get<Boolean>("save_to_history") == true) {
                viewModelScope.launch { saveSearchHistory() }
                // The flag is cleared in the saved state so a later recreation does not save the
                // same search to history again.
                savedStateHandle["save_to_history"] = false
            }
        }
    }


    /**
     * Order matters: the saved-condition check runs first, then the GA4 search event is logged
     * again for the current condition, then the screen views are sent.
     */
    override fun onResume() {
        checkSavedCondition()
        onFetchSearchItems()
        googleAnalyticsTracker.sendScreenView(GaScreen.SearchResult)
        karteTracker.trackSearchResultView()
    }

    /**
     * Uses the last entry of getSavedConditions(false) as the one to overwrite. An empty list
     * makes last() throw, which is caught like any other failure: logged, pendingOverwrite cleared
     * and a message shown. A cancellation is neither logged nor shown.
     */
    suspend fun prepareConditionOverwrite(notificationFrequency: NotificationFrequency) {
        val result = runCatching {
            val savedConditions = searchConditionRepository.getSavedConditions(false).await()
            val lastSaved = savedConditions.last()
            pendingOverwrite = ConditionOverwriteConfirmation(lastSaved.id, notificationFrequency)
            val state = uiState
            val details = searchConditionDetailsGenerator.generate(lastSaved.condition)
            state.conditionDetailsState.value = details
        }
        val throwable = result.exceptionOrNull()?.takeUnless { it is CancellationException }
        if (throwable != null) {
            ErrorLogger.log(throwable)
            pendingOverwrite = null
            uiState.messageHost.show(throwable.toUiMessage())
        }
    }

    /**
     * Cancelling the previous check means only the latest condition's result writes
     * conditionSaved. An empty condition returns early and leaves conditionSaved and hasMore as
     * they were.
     */
    private fun checkSavedCondition() {
        pageLoadJob?.cancel()
        val condition = uiState.condition
        if (condition.isEquivalentTo(SearchCondition.EMPTY)) return
        if (!userRegistry.isLoggedIn()) {
            conditionSaved = false
            uiState.setHasMore(true)
            return
        }
        val job = viewModelScope.launch {
            runCatching {
                val saved = searchConditionRepository.isSaved(condition).await()
                conditionSaved = saved
                uiState.setHasMore(!saved)
            }.onFailure { throwable ->
                if (throwable is CancellationException) throw throwable
                ErrorLogger.log(throwable)
            }
            pageLoadJob = null
        }
        pageLoadJob = job
    }

    /**
     * With no items this returns ItemId(0L), the same value startPageLoad passes for the first
     * page.
     */
    fun getLastItemId(): ItemId = uiState.items.lastOrNull()?.id ?: ItemId(0L)

    companion object {
        private val keywordDefault = ""
    }

    /**
     * Cancelling the previous load stops results for an older condition from arriving after the
     * new ones; page and end flags restart at 1 and false.
     */
    private fun startPageLoad() {
        searchDeferred?.cancel()
        pageNumber = 1
        isEndReached = false
        uiState.hasMoreState.value = false
        val job = viewModelScope.launch {
            loadSearchItems(1, ItemId(0L))
        }
        searchDeferred = job
    }

    fun applyKeywordFilter() {
        // Trims the text field and treats blank as no keyword: "  bag " becomes "bag", "   "
        // becomes null.
        val keyword = uiState.keyword.text.trim().ifEmpty { null }
        updateSearchCondition(
            toAppendCurrent = false,
            fromFilterSheet = false,
        ) { condition ->
            condition.copy(keyword = keyword)
        }
    }

    /**
     * hasMore is cleared before launching. The job is not stored, so unlike startPageLoad a later
     * condition change does not cancel it.
     */
    fun loadItemsFrom(pageNumber: Int, lastItemId: Long?) {
        ga4Tracker.logEvent(Ga4Event.LOAD_ITEMS)
        uiState.setHasMore(false)
        viewModelScope.launch {
            loadMoreSearchItems(pageNumber, lastItemId)
        }
    }

    data class ConditionOverwriteConfirmation(
        val savedConditionIdToOverwrite: Long,
        val notificationFrequencyToSave: NotificationFrequency,
    )

    class SearchResultException(message: String) : RuntimeException(message)

    /**
     * Loads no items; it only builds and logs GA4 search parameters. If a job for the current
     * condition exists, its result is logged again, so each resume logs the event once more. If
     * building failed, the job yields null and every later call logs nothing until the condition
     * changes.
     */
    private fun onFetchSearchItems() {
        val pending = searchTitleJob
        if (pending != null) {
            // Parameters for the current condition are already being built; report them once ready
            viewModelScope.launch {
                pending.await()?.let { searchResult ->
                    ga4Tracker.logSearch(searchResult)
                }
            }
            return
        }

        val condition = uiState.condition
        searchTitleJob = viewModelScope.async {
            // Parameter building runs on the IO dispatcher; any exception becomes a failed Result
            // instead of crashing the coroutine.
            val result = withContext(AppDispatchers.io) {
                runCatching {
                    val searchTypeValue = searchType.toTrackingValue()
                    val autoComplete = autoCompleteType
                    val keyword = condition.keyword
                    val excludeKeyword = condition.excludeKeyword
                    val categoryNames = ga4ParamsGenerator.categoryNames(condition.categoryIds)
                    val brandNames = ga4ParamsGenerator.brandNames(condition.brandIds)
                    val sizeNames = ga4ParamsGenerator.sizeNames(condition.sizeGroupId, condition.sizeIds)
                    val colorNames = ga4ParamsGenerator.colorNames(condition.colorIds)
                    val minPrice = condition.minPrice
                    val maxPrice = condition.maxPrice
                    val itemStatusNames = ga4ParamsGenerator.itemStatusNames(condition.itemStatusIds)
                    // An id with no matching ShippingOptions.Method gives "", while no id at all
                    // gives null.
                    val shippingMethodName = condition.shippingMethodId?.let { shippingMethodId ->
                        val context = getApplication<Application>()
                        ShippingOptions.Method.entries.firstOrNull { it.id == shippingMethodId }
                            ?.let { context.getString(it.nameRes) } ?: ""
                    }
                    val sortOrderName = condition.sortOrder?.let {
                        getApplication<Application>().getString(it.titleRes)
                    }
                    val freeShipping = condition.freeShipping
                    // True only for SoldOutStatus.INCLUDE; any other status, or none, gives false.
                    val includeSoldOut = condition.soldOutStatus == SoldOutStatus.INCLUDE
                    val shippingDaysName = condition.shippingDays?.let {
                        u.c(this@SearchResultViewModel, it.labelRes)
                    }
                    Ga4SearchParams(
                        searchTypeValue,
                        autoComplete,
                        keyword,
                        excludeKeyword,
                        categoryNames,
                        brandNames,
                        sizeNames,
                        colorNames,
                        minPrice,
                        maxPrice,
                        itemStatusNames,
                        shippingMethodName,
                        sortOrderName,
                        freeShipping,
                        includeSoldOut,
                        shippingDaysName,
                    )
                }
            }
            result.onSuccess { searchResult ->
                ga4Tracker.logSearch(searchResult)
            }
            result.getOrNull()
        }
    }

    fun updateItemLiked(liked: Boolean, itemId: ItemId) {
        // Only the first item with this id is changed; an id not in the list is ignored. The
        // element is replaced with a copy, not modified in place.
        var index = uiState.items.indexOfFirst { item -> item.id == itemId }
        if (index >= 0) {
            uiState.items[index] = uiState.items[index].copy(liked = liked)
        }
    }

    fun updateSearchCondition(
        toAppendCurrent: Boolean = false,
        fromFilterSheet: Boolean = false,
        transform: (SearchCondition) -> SearchCondition,
    ) {
        // toAppendCurrent takes precedence: passing both flags as true still gives DETAIL_SEARCH,
        // and passing neither gives KEYWORD.
        val newSearchType = when {
            toAppendCurrent -> SearchType.DETAIL_SEARCH
            fromFilterSheet -> SearchType.ENHANCED_FILTER
            else -> SearchType.KEYWORD
        }
        searchType = newSearchType
        autoCompleteType = null
        searchTitleJob = null

        val existing = uiState.condition
        val newCondition = transform(existing)

        if (newCondition.keyword != existing.keyword) {
            // A fresh TextFieldValue puts the cursor at the start, so the field is replaced only
            // when the keyword really changed; a null keyword shows as empty text.
            uiState.keywordState.value = TextFieldValue(newCondition.keyword ?: keywordDefault)
        }
        uiState.conditionState.value = newCondition
        // Persisting here is what lets init restore this condition after process death.
        savedStateHandle["search_condition"] = newCondition

        // trySend does not suspend; if no collector is waiting at that moment, the dismiss event
        // is dropped.
        eventChannel.trySend(UiEvent.DismissEvent)


        // Loading is switched on and the empty state off before the new load starts, so the old
        // empty result is not shown meanwhile.
        uiState.loadingState.value = true
        uiState.emptyState.value = false
        startPageLoad()

        uiState.setHasMore(false)

        // Runs after hasMore is cleared, so its result is what remains: true when logged out, or
        // the opposite of isSaved once that request completes.
        checkSavedCondition()

        eventTracker.trackSearch(newCondition)

        viewModelScope.launch {
            saveSearchHistory()
        }
        // searchTitleJob was nulled above, so this builds and logs parameters for the new
        // condition.
        onFetchSearchItems()
    }

    // Events handled by the ui
    sealed interface UiEvent {
        class NavigateToRoute(val route: Route) : UiEvent
        object RefreshEvent : UiEvent
        object DismissEvent : UiEvent
        class ShowMessage(val message: UiMessage.General) : UiEvent
        class OpenUrl(val itemId: Long, val requestUrl: String) : UiEvent
    }
}

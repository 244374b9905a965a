/*
 * Runs a product search results screen. It turns typed text, suggestion taps and filter changes
 * into a SearchCondition, loads result pages into the filter store and sends analytics for the
 * results screen. The query and filter handlers written out here go through applyCondition. That
 * method sets the search type, stores the condition in the store and in saved state, and restarts
 * paging from page one. It then checks whether the condition is already saved, records history and
 * logs the result screen. searchLoadCoroutine loads every page; restartLoad and loadNextPage share
 * loadJob, page, reachedEnd and isSearchInFlight to choose the page to fetch. When a save hits the
 * count limit, the newest saved condition is offered for overwrite through pendingOverwrite and
 * onOverwriteConfirmed.
 */
package jp.co.ixralia.fril.ui.search

import analytics.EventFormatter
import analytics.HeaderDetailSearchClickEvent
import analytics.GA4Screen
import analytics.SearchResultListener
import analytics.SearchResultSaveCancelEvent
import analytics.SearchResultSaveEvent
import analytics.SearchResultScreen
import analytics.Tracker
import analytics.Analytics
import android.app.Application
import android.net.Uri
import androidx.compose.material.SnackbarResult
import androidx.compose.ui.text.input.TextFieldValue
import app.common2.LifecycleAwareObserver
import app.common2.createDropOldestFlow
import app.common2.savedStateProperty
import app.common2.toUiError
import app.constants.AppServices
import app.flow.CategoryFilterRepository
import app.flow.SearchTracker
import app.host.config.ServerEnvHeaderProvider
import app.itemdetail.ItemId
import app.listing4.Carriage
import app.listing4.CategoryFilter
import app.listing4.ItemColor
import app.listing4.ItemStatus
import app.listing4.PercentOption
import app.listing4.SearchSortOrder
import app.search.ui.ItemBrand
import app.search.ui.ItemCategory
import app.search.ui.ItemSection
import androidx.compose.ui.text.TextRange
import app.messaging.UiString
import app.network.ApiService
import app.playback.PlaybackEventListener
import app.postlike.PostLikeTracker
import app.search.ui.SearchEffectsObserver
import app.search.ui.SearchFilterStore
import app.search.ui.SearchSubmitJob
import app.itemdetail.SearchResultItem
import app.search.ui.SizeSearchDependencies
import user.UserRegistry
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import jp.co.ixralia.fril.R
import app.search.NotificationFrequency
import app.search.SearchComplete
import app.search.SearchCompleteSource
import app.search.SearchCondition
import jp.co.ixralia.fril.model.search.SearchConditionRepository
import app.search.SearchHistoryStore
import app.search.SearchType
import app.search.SearchType2
import app.search.toLogName
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import logging.Logger
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import app.auth2.ScreenType
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.search.ui.UpdateSearchStateLambda
import kotlinx.coroutines.withContext
import java.util.Date
import kotlin.random.Random

/**
 * Of the lifecycle callbacks, only the no-argument onResume does work here; the others are empty.
 */
class SearchViewModel internal constructor(
    application: Application,
    private val frilService: ApiService,
    internal val userRegistry: UserRegistry,
    private val searchConditionRepository: SearchConditionRepository,
    private val useCaseSearchItem: SearchTracker,
    internal val serverEnvRepository: ServerEnvHeaderProvider,
    private val generateSearchConditionTitleUseCase: CategoryFilterRepository,
    private val searchCompleteRepository: SearchCompleteSource,
    private val searchConditionDetailsGenerator: SizeSearchDependencies,
    private val eventTracker: PlaybackEventListener,
    private val karteTracker: Tracker,
    internal val ga4Tracker: Analytics,
    private val ga4ParamsGenerator: EventFormatter,
    internal val useCasePostLikeItems: PostLikeTracker,
    private val searchHistoryRepository: SearchHistoryStore,
    private val savedStateHandle: SavedStateHandle,
    private val rakumaRatTracker: SearchResultListener
) : AndroidViewModel(application), LifecycleAwareObserver {

    /**
     * Kept in the SavedStateHandle, so it survives process recreation. applyCondition sets it, and
     * loadResultScreen sends its log name.
     */
    internal var searchType: SearchType2 by savedStateHandle.savedStateProperty("search_type", SearchType2.KEYWORD)
    /**
     * Suggestion kind of the last applied search, or null when that search did not come from a
     * suggestion. applyCondition copies it from pendingAutoCompleteType.
     */
    internal var autoCompleteType: SearchType? by savedStateHandle.savedStateProperty<SearchType?>("auto_complete_type", null)

    /**
     * True while searchLoadCoroutine runs. loadNextPage returns early while it is set, so two
     * pages are never requested side by side. restartLoad does not read it; it cancels loadJob
     * instead.
     */
    private var isSearchInFlight = false
    private var loadJob: Job? = null
    private var saveJob: Job? = null
    /**
     * Cached result-screen log for the current condition. applyCondition nulls it so the next
     * loadResultScreen builds a new one; any other call resends the cached screen.
     */
    private var countDeferred: Deferred<GA4Screen?>? = null
    private var previousQuery: String? = null
    private var previousExcludedQuery: String? = null
    private var retryCount = 0
    private var lastQuery: String? = null
    private var lastExcludedQuery: String? = null
    private var currentQuery = ""
    private var currentExcludedQuery = ""
    /**
     * Last page that loaded successfully. loadNextPage asks for page + 1, so after a failed page
     * the same page number is asked for again.
     */
    internal var page = 1
    /**
     * Set from the response's paging.hasNext. Once true, loadNextPage does nothing until
     * restartLoad resets it.
     */
    private var reachedEnd = false
    private var lastPageSize = 0
    private var searchCount = 0
    /**
     * Taken from the first page's response and sent in the result-screen log, together with the
     * ratio below.
     */
    internal var isCategoryVerticalLayout = false
    internal var categoryVerticalItemsRatio = 0
    /**
     * Filled by prepareConditionOverwrite after a save fails on the count limit. It is null when
     * no overwrite is on offer, and onOverwriteConfirmed then returns at once.
     */
    internal var pendingOverwrite: ConditionOverwriteConfirmation? = null
    // The search's test group (the response's gsp_var), sent with the related keywords' events.
    internal var abTestGroup: String? = null
    /**
     * Item ids already in the list. It is cleared together with the list when page 1 arrives.
     */
    internal val shownItemIds = HashSet<ItemId>()
    /**
     * One-off effects. The init block sends into it with trySend, which never suspends.
     * receiveAsFlow hands each element to one collector only.
     */
    internal val eventChannel: Channel<SearchEffect> = createDropOldestFlow()
    val eventFlow: Flow<SearchEffect> = eventChannel.receiveAsFlow()

    // 16 random hex digits identifying this search session
    private val sessionId = List(16) { Random.nextInt(16).toString(16) }.joinToString("")
    private var sessionStartedAt = Date()
    /**
     * Trimmed text whose suggestions were last fetched. While it is empty, searchLaunchLambda
     * shows history in the box's list.
     */
    private var lastSuggestionQuery = ""
    /**
     * Suggestions for lastSuggestionQuery. onSearchSuggestItemClick looks them up by list
     * position.
     */
    private var searchCompletes: List<SearchComplete> = emptyList()
    private var recentHistory: List<String> = emptyList()
    /**
     * Set by a suggestion tap just before applyCondition, which reads and clears it, so it marks
     * one search only.
     */
    private var pendingAutoCompleteType: SearchType? = null

    /**
     * The single state holder for the screen, assigned once in init from the restored condition.
     */
    val filterStore: SearchFilterStore

    // Loads the names of the enhanced filter's categories and brands (UpdateFilteredListLambda, UpdateBrandListLambda).
    internal val filterLoader: SizeSearchDependencies get() = searchConditionDetailsGenerator

    /**
     * A condition saved by applyCondition under "search_condition" wins. Otherwise the "uri"
     * argument is parsed, and with neither present the search starts from SearchCondition.EMPTY.
     */
    init {
        var uriError = false
        var restored = savedStateHandle.get<SearchCondition>("search_condition")
        if (restored == null) {
            val uri = savedStateHandle.get<Uri>("uri")
            restored = uri?.let { u ->
                val parsed = SearchCondition.parse(u)
                if (parsed.isFailure) {
                    // A uri that fails to parse posts this message and leaves the condition EMPTY,
                    // because getOrNull gives null.
                    eventChannel.trySend(SearchEffect.ShowMessageEffect(UiString.StringRes(R.string.error_search_uri_invalid)))
                    uriError = true
                }
                parsed.getOrNull()
            } ?: SearchCondition.EMPTY
        }
        filterStore = SearchFilterStore(restored)
        // After a bad uri no collectors start and nothing loads, so the screen shows only the
        // message.
        if (!uriError) {
            viewModelScope.launch { searchFlowCollector() }
            viewModelScope.launch { searchLaunchLambda() }
            viewModelScope.launch { SearchEffectsObserver(this@SearchViewModel).observe() }
            restartLoad()
            // The history entry is added once. The flag is then cleared in saved state so a
            // recreated view model does not add it again.
            if (savedStateHandle.get<Boolean>("save_to_history") == true) {
                viewModelScope.launch { searchRefreshCoroutine() }
                savedStateHandle["save_to_history"] = false
            }
        }
    }

    // Remembers the most recently saved condition as the one to overwrite.
    private suspend fun prepareConditionOverwrite(notificationFrequency: NotificationFrequency) {
        searchConditionRepository.getSavedSearchConditions(false)
            .onSuccess {
                // The last entry of the returned list is the one offered for overwriting. Its
                // details fill overwriteConditionDetails for the dialog.
                val lastCondition = it.last()
                pendingOverwrite = ConditionOverwriteConfirmation(
                    notificationFrequencyToSave = notificationFrequency,
                    savedConditionIdToOverwrite = lastCondition.id
                )
                filterStore.overwriteConditionDetails.value =
                    searchConditionDetailsGenerator.generate(lastCondition.condition)
            }
            .onFailure {
                Logger.log(it)
                // On failure no overwrite is offered, and the error is shown instead.
                pendingOverwrite = null
                filterStore.snackbarState.showSnackbar(it.toUiError())
            }
    }

    /**
     * Builds the new condition by applying transform to the current one, then runs each follow-up
     * step in order. The condition is written before restartLoad and saveSearchHistory because
     * both read it back from the store.
     */
    fun applyCondition(
        isDetailSearch: Boolean = false,
        isEnhancedFilter: Boolean = false,
        transform: (SearchCondition) -> SearchCondition
    ) {
        // Detail search wins over enhanced filter when both flags are set, a pending suggestion
        // type marks a suggestion search, and anything else counts as a keyword search.
        searchType = when {
            isDetailSearch -> SearchType2.DETAIL_SEARCH
            isEnhancedFilter -> SearchType2.ENHANCED_FILTER
            pendingAutoCompleteType != null -> SearchType2.SUGGESTION
            else -> SearchType2.KEYWORD
        }
        autoCompleteType = pendingAutoCompleteType
        pendingAutoCompleteType = null
        // Dropping the cached screen makes the loadResultScreen call at the end log the new
        // condition instead of resending the old one.
        countDeferred = null
        val current = filterStore.getCondition()
        val updated = transform(current)
        // The box is rewritten only when the query itself changed, for example from a suggestion.
        // A filter-only change leaves the typed text and cursor as they are.
        if (updated.query != current.query) {
            filterStore.searchText.value = TextFieldValue(updated.query ?: "")
        }
        filterStore.condition.value = updated
        // Stored so the init block can restore it after process recreation.
        savedStateHandle["search_condition"] = updated
        filterStore.scrollToTop.value = true
        filterStore.keywordFocused.value = false
        restartLoad()
        // Cleared first, then recomputed by saveSearchHistory once the saved-state check answers.
        filterStore.setDirty(false)
        saveSearchHistory()
        eventTracker.trackSearch(updated)
        viewModelScope.launch { searchRefreshCoroutine() }
        loadResultScreen()
    }

    /**
     * Despite its name, this saves nothing; it only sets the store's dirty flag. Signed-out users
     * always get true. Signed-in users get true only when the repository says the condition is not
     * saved yet, and an empty condition leaves the flag unchanged.
     */
    fun saveSearchHistory() {
        // Cancelling the previous check stops a slower, older answer from overwriting the flag for
        // a newer condition.
        saveJob?.cancel()
        val cond = filterStore.getCondition()
        if (cond.isEquivalentTo(SearchCondition.EMPTY)) return
        if (!userRegistry.isLoggedIn) {
            filterStore.setDirty(true)
            return
        }
        saveJob = viewModelScope.launch {
            searchConditionRepository.isSearchConditionSaved(cond)
                .onSuccess {
                    filterStore.setDirty(!it)
                }
                .onFailure { Logger.log(it) }
            saveJob = null
        }
    }

    /**
     * Id of the last listed item, or 0 when the list is empty. loadNextPage passes it to runSearch
     * together with the page number.
     */
    fun lastItemId(): ItemId = ItemId(filterStore.events.lastOrNull()?.itemId ?: 0L)

    fun restartLoad() {
        // The running load is cancelled so a page of the old condition cannot land after the
        // reset.
        loadJob?.cancel()
        page = 1
        reachedEnd = false
        filterStore.showingSheet.value = false
        loadJob = viewModelScope.launch { searchLoadCoroutine(page = 1, lastItemId = ItemId(0L)) }
    }

    fun search() {
        // Surrounding spaces are dropped, and blank text becomes null. For example, "  " trims to
        // "", and ifEmpty turns that into a null query, which removes the keyword.
        val query = filterStore.searchText.value.text.trim().ifEmpty { null }
        applyCondition {
            it.copy(query = query)
        }
    }

    /**
     * A null id makes a new saved condition, and any other id overwrites that saved one. The dirty
     * flag is cleared before the request and set again on any failure.
     */
    fun saveSearch(id: Long?, notificationFrequency: NotificationFrequency) {
        ga4Tracker.trackEvent(SearchResultSaveEvent.SEARCH_RESULT_SAVE_CLICK)
        filterStore.setDirty(false)
        viewModelScope.launch {
            val cond = filterStore.getCondition()
            // A non-null id goes to overwriteSearchCondition and null goes to saveSearchCondition;
            // only the null branch offers an undo action.
            val result = if (id != null) {
                searchConditionRepository.overwriteSearchCondition(cond, notificationFrequency.id, id)
            } else {
                searchConditionRepository.saveSearchCondition(cond, notificationFrequency.id)
            }
            result
                .onSuccess {
                    val conditionId = it.searchConditionId
                    val showSnackbar = if (id != null) {
                        filterStore.snackbarState.showSnackbar(UiString.StringRes(R.string.search_save))
                    } else {
                        filterStore.snackbarState.showSnackbar(
                            UiString.StringRes(R.string.search_save),
                            UiString.StringRes(R.string.search_save_undo)
                        )
                    }
                    // ActionPerformed can only come from the undo action of a new save. It deletes
                    // the condition that was just created, by its returned id.
                    if (showSnackbar == SnackbarResult.ActionPerformed) {
                        ga4Tracker.trackEvent(SearchResultSaveCancelEvent.SEARCH_RESULT_SAVE_CANCEL)
                        viewModelScope.launch {
                            searchConditionRepository.deleteConditionById(conditionId)
                        }
                    }
                }
                .onFailure { error ->
                    if (error is SearchConditionRepository.MaxSearchConditionCountException) {
                        prepareConditionOverwrite(notificationFrequency)
                    } else {
                        Logger.log(error)
                        filterStore.snackbarState.showSnackbar(error.toUiError())
                    }
                    filterStore.setDirty(true)
                }
        }
    }

    fun loadResultScreen() {
        // A cached screen is awaited and sent again, for example on every onResume, without
        // resolving names a second time.
        countDeferred?.let { deferred ->
            viewModelScope.launch { deferred.await()?.let { ga4Tracker.showScreen(it) } }
            return
        }
        // The condition is read before the async block. searchType, autoCompleteType and the
        // layout fields are read only when the block runs.
        val currentCondition = filterStore.getCondition()
        countDeferred = viewModelScope.async {
            // Name lookups and string resolution run on AppServices.default; any exception
            // becomes a failed result, so nothing is sent and the deferred yields null.
            val result = withContext(AppServices.default) {
                runCatching {
                    SearchResultScreen(
                        searchType.toLogName(),
                        autoCompleteType,
                        currentCondition.query,
                        currentCondition.excludedQuery,
                        ga4ParamsGenerator.brandNames(currentCondition.brandIds),
                        ga4ParamsGenerator.categoryNames(currentCondition.categoryIds),
                        ga4ParamsGenerator.sizeNames(currentCondition.sizeGroupId, currentCondition.sizeIds),
                        ga4ParamsGenerator.colorNames(currentCondition.itemColors),
                        currentCondition.minPrice,
                        currentCondition.maxPrice,
                        ga4ParamsGenerator.itemConditionNames(currentCondition.itemConditions),
                        currentCondition.transactionType?.let { getApplication<Application>().getString(it.nameResId) },
                        currentCondition.officialShopFilter?.let { getApplication<Application>().getString(it.titleRes) },
                        currentCondition.anonymousShipping,
                        currentCondition.carriage == Carriage.INCLUDE,
                        currentCondition.superKangenFilter?.let { getApplication<Application>().getString(it.nameResId) },
                        currentCondition.searchOrder.sortColumn,
                        isCategoryVerticalLayout,
                        categoryVerticalItemsRatio
                    )
                }
            }
            result.onSuccess { screen -> ga4Tracker.showScreen(screen) }
            result.getOrNull()
        }
    }

    /**
     * Replaces the first list entry with this id by a copy holding the new like state; if no entry
     * has this id, nothing changes.
     */
    fun updateItemLiked(liked: Boolean, itemId: ItemId) {
        val list = filterStore.events
        val i = list.indexOfFirst { it.itemId == itemId.value }
        if (i >= 0) list[i] = list[i].copy(isLiked = liked)
    }

    // Runs one page of the search for the current condition and puts its items into the state;
    // items already shown are skipped, so a page that overlaps the previous one adds nothing twice.
    private suspend fun searchLoadCoroutine(page: Int, lastItemId: ItemId) {
        // loadingMore is shown only for later pages. Page 1 is cleared and refilled only on
        // success, so a failed refresh keeps the old items.
        isSearchInFlight = true
        if (page != 1) filterStore.loadingMore.value = true
        val condition = filterStore.getCondition()
        useCaseSearchItem.runSearch(condition, page, lastItemId.value)
            .onSuccess { result ->
                if (page == 1) {
                    // The filter sheets' categories and brands come from the response's enhanced filter.
                    coroutineScope(UpdateSearchStateLambda(this, condition, result.enhancedFilter))
                    filterStore.events.clear()
                    shownItemIds.clear()
                    searchCount = result.hitCount
                    filterStore.keywords.value = result.relatedKeywords ?: emptyList()
                    abTestGroup = result.gspVar
                    isCategoryVerticalLayout = result.isCategoryVerticalLayout
                    categoryVerticalItemsRatio = result.categoryVerticalItemsRatio
                }
                val fresh = DuplicateResultFilter(result.items, this@SearchViewModel, page).filter()
                filterStore.events.addAll(fresh)
                lastPageSize = fresh.size
                // Example: page 1 arrives with hasNext true, and loadNextPage asks for page 2. If
                // page 2 fails, this.page stays 1 and the next call asks for page 2 again. If page
                // 2 arrives with hasNext false, reachedEnd stops further loads.
                reachedEnd = !result.paging.hasNext
                this.page = page
                retryCount = 0
            }
            .onFailure {
                Logger.log(it)
                retryCount++
                filterStore.snackbarState.showSnackbar(it.toUiError())
            }
        // These resets run after success and after failure alike, so the spinners clear either
        // way.
        ClearLoadingMoreFlagAction(this)()
        filterStore.refreshing.value = false
        filterStore.restored.value = true
        isSearchInFlight = false
    }

    // Loads the following page once the list has been scrolled to its end.
    fun loadNextPage() {
        // Ignored while a page is loading or after the last page.
        if (isSearchInFlight || reachedEnd) return
        loadJob = viewModelScope.launch { searchLoadCoroutine(page = page + 1, lastItemId = lastItemId()) }
    }

    // Stores the searched condition in the recent search history.
    private suspend fun searchRefreshCoroutine() {
        // A failed history write is only logged; the search itself goes on.
        searchHistoryRepository.addRecent(filterStore.getCondition()).onFailure { Logger.log(it) }
    }

    // Fetches suggestions for the text typed in the search box, the latest text only.
    private suspend fun searchFlowCollector() {
        // snapshotFlow emits each time the trimmed text changes, and collectLatest cancels a fetch
        // that is still running when newer text comes in. Text that trims to the last handled
        // query is skipped, and a failed fetch yields no suggestions.
        snapshotFlow { filterStore.searchText.value.text.trim() }.collectLatest { query ->
            if (query == lastSuggestionQuery) return@collectLatest
            lastSuggestionQuery = query
            searchCompletes = if (query.isEmpty()) {
                emptyList()
            } else {
                searchCompleteRepository.fetchSearchCompletes(query).getOrNull()?.searchCompletes ?: emptyList()
            }
            // Empty text shows recent history; any other text shows the suggestion queries.
            filterStore.recentKeywords.value = if (query.isEmpty()) recentHistory else searchCompletes.map { it.query }
        }
    }

    // Keeps the history of recent searches in the state.
    private suspend fun searchLaunchLambda() {
        searchHistoryRepository.observeHistory().collect { history ->
            recentHistory = history.mapNotNull { it.query }
            // History replaces the list only while nothing is typed; otherwise the suggestions
            // stay on screen.
            if (lastSuggestionQuery.isEmpty()) {
                filterStore.recentKeywords.value = recentHistory
            }
        }
    }

    fun onSearchQueryTextChange(text: String) {
        // The cursor is placed at the end of the new text.
        filterStore.searchText.value = TextFieldValue(text, TextRange(text.length))
    }

    // The query box's keyboard search (the first commit's reference to search()).
    fun onSubmitSearchQuery() = SearchRefresher(this)()

    // A suggestion carries its own condition as a link; its kind is kept for the result log.
    fun onSearchSuggestItemClick(query: String, position: Int) {
        // The entry at this position is used only if its query still matches the tapped text. A
        // mismatch, or a link that fails to parse, falls back to a plain keyword search of the
        // text.
        val complete = searchCompletes.getOrNull(position)?.takeIf { it.query == query }
        val condition = complete?.let { SearchCondition.parse(it.uri).getOrNull() }
        if (complete == null || condition == null) {
            onSearchQueryTextChange(query)
            search()
            return
        }
        // Stored for applyCondition, which turns it into a SUGGESTION search and keeps the kind
        // for the log.
        pendingAutoCompleteType = when (complete) {
            is SearchComplete.SearchBrandComplete -> SearchType.BRAND
            is SearchComplete.SearchQueryComplete -> SearchType.QUERY
            is SearchComplete.SearchQueryBrandComplete -> SearchType.QUERY_BRAND
            is SearchComplete.SearchQueryCategoryComplete -> SearchType.QUERY_CATEGORY
        }
        applyCondition { condition }
    }

    fun onSearchQueryBoxFocusChanged(focused: Boolean) {
        filterStore.keywordFocused.value = focused
    }

    // The header's detail search button: the screen opens the drawer while the store's loading flag is set.
    fun onDetailSearchClick() {
        ga4Tracker.trackEvent(HeaderDetailSearchClickEvent.HEADER_DETAIL_SEARCH_CLICK)
        filterStore.loading.value = true
    }

    /**
     * Clearing the flag once the panel is open keeps the screen from opening it again.
     */
    fun onDetailSearchPanelOpened() {
        filterStore.loading.value = false
    }

    // A result's heart: the list shows the new state at once and the like is posted.
    fun onItemLikedChange(item: SearchResultItem, liked: Boolean) {
        // The list is updated before the like is posted, so the heart changes without waiting for
        // the request.
        updateItemLiked(liked, ItemId(item.itemId))
        viewModelScope.launch { SearchSubmitJob(this@SearchViewModel, item, liked)(this) }
    }

    fun onDetailSearch(condition: SearchCondition) = SearchConditionHandler(this)(condition)

    fun onSelectSearchOrder(order: SearchSortOrder) = SearchOrderChangeHandler(this)(order)

    fun refresh() = SearchResetHandler(this)()

    // Clears the condition's values of one filter section.
    fun onClearFilter(section: ItemSection) = applyCondition(isEnhancedFilter = true) {
        when (section) {
            ItemSection.Condition -> it.copy(itemConditions = null)
            // Clearing Category also clears the size group and sizes, while clearing Size keeps
            // the categories.
            ItemSection.Category -> it.copy(categoryIds = null, sizeGroupId = null, sizeIds = null)
            ItemSection.Size -> it.copy(sizeGroupId = null, sizeIds = null)
            ItemSection.Brand -> it.copy(brandIds = null)
            ItemSection.Color -> it.copy(itemColors = null)
            ItemSection.AnonymousShipping -> it.copy(anonymousShipping = null)
            ItemSection.OfficialShop -> it.copy(officialShopFilter = null)
            ItemSection.SuperKangen -> it.copy(superKangenFilter = null)
        }
    }

    fun onItemConditionFilterChanged(ids: List<Int>) = applyCondition(isEnhancedFilter = true) {
        // Ids that ItemStatus.fromId cannot map are dropped. An empty result becomes null, so
        // unchecking every box removes the filter.
        it.copy(itemConditions = ids.mapNotNull { id -> ItemStatus.fromId(id) }.ifEmpty { null })
    }

    fun onItemCategoryFilterChanged(category: ItemCategory) = CategoryFilterFunction(this)(category)

    fun onItemSizeFilterChanged(categoryId: Int?, sizeGroupId: Int?, sizeIds: List<Int>) = applyCondition(isEnhancedFilter = true) {
        // A null categoryId keeps the current categories, while any other value replaces them with
        // that one id. sizeGroupId is always overwritten, even with null, and empty sizeIds become
        // null.
        it.copy(
            categoryIds = categoryId?.let { id -> listOf(id) } ?: it.categoryIds,
            sizeGroupId = sizeGroupId,
            sizeIds = sizeIds.ifEmpty { null }
        )
    }

    fun onItemBrandFilterChanged(brands: List<ItemBrand>, ids: Set<Int>) = BrandFilterFunction(this)(brands, ids)

    fun onItemColorFilterChanged(ids: List<Int>) = applyCondition(isEnhancedFilter = true) {
        // Each id goes through ItemColor.fromId, and an empty selection becomes null.
        it.copy(itemColors = ids.map { id -> ItemColor.fromId(id) }.ifEmpty { null })
    }

    // The sheets' picked option (NO_FILTER clears).
    fun onOfficialShopFilterChanged(filter: CategoryFilter) = FilterSelectHandler(this)(filter)

    fun onSuperKangenFilterChanged(filter: PercentOption) = SuperKangenFilterHandler(this)(filter)

    // The save sheet shows while the store's saveConditionSheetVisible flag is set (SearchQueryPairProvider);
    // signed-out users are sent to registration instead.
    fun onSaveConditionButtonClick() = SaveSearchFunction(this)()

    fun onDismissFilterSheet() = DismissFilterSheetAction(this)()

    fun onDismissSaveConditionBottomSheet() = DismissSaveConditionSheetAction(this)()

    // Closing the max-count dialog drops the condition that was offered for overwriting.
    fun onDismissSavedSearchConditionMaxDialog() = DismissSavedSearchConditionMaxDialogAction(this)()

    // The limit dialog confirmed: the saved condition it offered is replaced by the current one.
    fun onOverwriteConfirmed() {
        // The offer is copied before the dismiss call, which drops it, so the save still gets the
        // id and frequency.
        val overwrite = pendingOverwrite ?: return
        onDismissSavedSearchConditionMaxDialog()
        saveSearch(overwrite.savedConditionIdToOverwrite, overwrite.notificationFrequencyToSave)
    }

    // A related keyword replaces the query and is searched at once.
    fun onRelatedKeywordClick(keyword: String, position: Int) = RelatedKeywordClickHandler(this)(keyword, position)

    fun onScrollToTopEnd() {
        filterStore.scrollToTop.value = false
    }

    // What the results activity reads: the state, its one-off effects, and the calls it makes.
    val uiState: SearchFilterStore get() = filterStore

    // The view model's effects reach the activity through SearchEventHandler (eventFlow); none of
    // the contract's effects are sent by this version.
    val effect: Flow<SearchScreenContract.Effect> = emptyFlow()

    // The keyword screen came back with a search: the list is loaded again from the first page.
    fun resetSearch(relatedKeywordId: Int?) = restartLoad()

    // Saved conditions changed elsewhere: the screen's saved state is read again.
    fun onSavedSearchesChanged() = loadResultScreen()

    // The max-count dialog is opened by the save path (prepareConditionOverwrite); nothing more here.
    fun onSavedSearchConditionMaxDialogOpened(maxCount: Int) = Unit

    fun onRelatedKeywordsImpression() = RelatedKeywordViewHandler(this)()

    override fun onPauseEvent() {}

    override fun onResume() {
        // Rechecks the dirty flag, since the sign-in state and saved conditions can change while
        // the screen is away. It then resends the cached result-screen log.
        saveSearchHistory()
        loadResultScreen()
        karteTracker.trackResume()
    }

    override fun onResume(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnResume(this, owner)

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStart() {}

    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}

    /**
     * Pairs the saved condition offered for overwriting with the notification frequency of the
     * save that hit the limit.
     */
    data class ConditionOverwriteConfirmation(
        val savedConditionIdToOverwrite: Long,
        val notificationFrequencyToSave: NotificationFrequency
    )

    class SearchException(message: String) : RuntimeException(message)

    /**
     * One-off effects delivered through eventChannel. The init block sends ShowMessageEffect when
     * the uri cannot be parsed.
     */
    interface SearchEffect {
        class ShowMessageEffect(val message: UiString.StringRes) : SearchEffect

        class OpenUrlEffect(val itemId: Long, val source: String?) : SearchEffect

        class NavigateToRouteEffect(val origin: ScreenType) : SearchEffect
    }
}

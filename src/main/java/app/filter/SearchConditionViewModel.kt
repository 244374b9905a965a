/*
 * Keeps the search-condition screen's data and load states, and reloads them from lifecycle
 * events. Three loads (search features, favorite brands and the logged-in user's conditions) each
 * track their own LoadState2. A load sets FETCHING the first time, or REFRESHING when the last one
 * succeeded, then ends in SUCCESS or FAILURE. Results fill the lists in uiState. Navigation
 * requests leave as Effect values through effects.
 */
package app.filter

import analytics.Analytics
import analytics.KarteTracker
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.garravio.JalleLixRepository
import app.common2.LifecycleAwareObserver
import app.common2.createDropOldestFlow
import app.constants.AppServices
import app.deeplink.UriRouter
import app.filter.LoadState2.FAILURE
import app.filter.LoadState2.FETCHING
import app.filter.LoadState2.REFRESHING
import app.filter.LoadState2.SUCCESS
import app.history.SearchFeaturesFetcher
import app.listing4.ListingType
import logging.Logger
import app.search.SearchCondition
import app.search.SearchType2
import app.itemdetail.Category
import app.flow.CategoryFilterRepository
import user.UserRegistry
import jp.co.ixralia.fril.model.search.SearchConditionRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchConditionViewModel(
    private val userRegistry: UserRegistry,
    internal val searchConditionRepository: SearchConditionRepository,
    private val searchFeatureRepository: SearchFeaturesFetcher,
    internal val generateSearchConditionTitleUseCase: CategoryFilterRepository,
    private val favoriteBrandsRepository: JalleLixRepository,
    private val gA4Tracker: Analytics,
    private val karteTracker: KarteTracker,
    private val frilSchemeUriRouterRepository: UriRouter,
) : ViewModel(), LifecycleAwareObserver {
    /**
     * All three states start at FETCHING, so onResume skips the user refresh and the brand reload
     * until the first load of each has finished.
     */
    internal val searchFeatureState = mutableStateOf(FETCHING)
    internal val userRefreshState = mutableStateOf(FETCHING)
    internal val favoriteBrandsState = mutableStateOf(FETCHING)
    val uiState = SearchState()
    val effects = createDropOldestFlow<Effect>()

    /**
     * Starts each load in its own coroutine, so one load's result or failure does not change the
     * others' states.
     */
    override fun onPauseEvent() {
        viewModelScope.launch {
            loadSearchFeatures()
        }
        viewModelScope.launch {
            loadFavoriteBrands()
        }
        viewModelScope.launch {
            refreshForLoggedInUser()
        }
    }

    /**
     * Search features are not reloaded here; only onPauseEvent starts that load.
     */
    override fun onResume() {
        // Only start a new load when none is already in progress
        if (userRefreshState.value != FETCHING && userRefreshState.value != REFRESHING) {
            viewModelScope.launch {
                refreshForLoggedInUser()
            }
        }
        if (favoriteBrandsState.value != FETCHING && favoriteBrandsState.value != REFRESHING) {
            viewModelScope.launch {
                loadFavoriteBrands()
            }
        }
    }

    /**
     * onCreate passes this object and the owner to LifecycleDispatcher.dispatchOnPauseEvent.
     */
    override fun onCreate(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnPauseEvent(this, owner)

    override fun onResume(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnResume(this, owner)

    /** The category panel's pick: searches that category. */
    fun onCategorySelected(category: Category) {
        // trySend does not suspend. The picked category's id is the only condition in the search.
        effects.trySend(Effect.ShowSearchResult(SearchType2.CATEGORY, SearchCondition(categoryIds = listOf(category.id))))
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStart() {
    }


    internal suspend fun loadFavoriteBrands() {
        // The section is expanded only for a logged-in user, and this is set again on each load.
        uiState.isExpanded.value = userRegistry.isLoggedIn()
        if (userRegistry.isLoggedIn()) {
            // For example, after one successful load a second call shows REFRESHING rather than
            // FETCHING, so the screen can tell a reload from a first load.
            favoriteBrandsState.value = if (favoriteBrandsState.value == SUCCESS) REFRESHING else FETCHING
            favoriteBrandsRepository.fetchFavoriteBrands().onSuccess {
                // The old list is cleared only on success, so a failed fetch leaves the brands
                // already shown in place.
                uiState.filters.clear()
                favoriteBrandsState.value = SUCCESS
                it.favoriteBrands.forEach { name ->
                    uiState.filters.add(name)
                }
            }.onFailure {
                Logger.error(it)
                favoriteBrandsState.value = FAILURE
            }
        } else {
            // A logged-out user counts as loaded without any fetch.
            favoriteBrandsState.value = SUCCESS
        }
    }

    internal suspend fun loadSearchFeatures() {
        searchFeatureState.value = if (searchFeatureState.value == SUCCESS) REFRESHING else FETCHING
        searchFeatureRepository.fetchSearchResults()
            .onSuccess {
                searchFeatureState.value = SUCCESS
                // History is rebuilt from scratch on each successful fetch. On failure the
                // previous entries stay.
                uiState.history.clear()
                System.currentTimeMillis()

                it.forEach { searchFeature ->
                    val type: ListingType? = ListingType.entries.find { listingType ->
                        listingType.name.lowercase() == searchFeature.type.lowercase()
                    }
                    if (type != null) {
                        uiState.history.add(
                            SectionData(
                                title = searchFeature.title,
                                type = type,
                                info = searchFeature.moreInfo,
                                subtitle = searchFeature.subtitle,
                                items = searchFeature.items
                            )
                        )
                    }
                }
            }.onFailure {
                Logger.error(it)
                searchFeatureState.value = FAILURE
            }
    }

    suspend fun refreshForLoggedInUser() {
        // Logged-out users get SUCCESS at once, so onResume will not treat the refresh as still in
        // progress.
        if (!userRegistry.isLoggedIn()) {
            userRefreshState.value = SUCCESS
            return
        }
        userRefreshState.value = if (userRefreshState.value == SUCCESS) REFRESHING else FETCHING
        // The load runs in the AppServices.default context; state updates after this point are
        // left to LoadConditionsAction.
        withContext(AppServices.default) { LoadConditionsAction(this@SearchConditionViewModel)(this) }
    }

    /**
     * One-time navigation requests that the screen reads from effects, such as opening a content
     * URI (in the app or in an outside browser) or showing a search result for a type and
     * condition.
     */
    sealed interface Effect {
        data class ShowContentsItem(val uri: Uri) : Effect

        data class ShowContentsItemOpenWithExternalBrowser(val uri: Uri) : Effect

        data class ShowMoreContentsItem(val uri: String) : Effect

        object ShowEmptyItem : Effect

        object ShowHistoryItem : Effect

        data class ShowSearchResult(val type: SearchType2, val condition: SearchCondition) : Effect

        object ShowDefaultItem : Effect
    }
}

/*
 * Holds the outlet screen's per-tab page contents in UI state that survives process death, loads
 * each tab through the repository, and sends analytics. Init starts loadInitialPages on that
 * state, and the first onResume loads the current tab and sends the GA4 screen and Karte page-view
 * events. loadPage marks a tab's slot Loading before fetching, then writes Success or Error back
 * into the same slot. updateItemLike changes like flags in place across every loaded tab.
 */
package jp.co.ixralia.fril.ui.outlet

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ar.LifecycleObserver
import ar.PinVerificationContent
import ar.mapError
import az.UseCasePostLikeItems
import cm.CoroutineScopeFactory
import gt.GA4Tracker
import gt.KarteTracker
import gt.TrackingEvent
import gt.TrackingParam
import user.UserRegistry
import kotlinx.coroutines.launch
import ms.ItemIds
import ru.OutletRepository
import ss.OutletPageType
import ss.OutletPageTypes
import tx.TabState
import tx.loadInitialPages
import tx.toUiModel
import x5.SavedStateDelegates

class OutletViewModel(
    private val userRegistry: UserRegistry,
    private val repository: OutletRepository,
    private val useCasePostLikeItems: UseCasePostLikeItems,
    private val ga4Tracker: GA4Tracker,
    private val karteTracker: KarteTracker,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), LifecycleObserver {

    val mutex = CoroutineScopeFactory.create()

    /**
     * Makes onResume do its load and tracking only once; later resumes do nothing.
     */
    private var firstResume = true

    /**
     * Restores the state from the SavedStateHandle through the saver and falls back to
     * TabState.initial when nothing was saved.
     */
    private val _uiState by
        SavedStateDelegates.saveable(
            savedStateHandle,
            OutletScreenUiStateImpl.saver,
            TabState.initial,
        )

    init {
        viewModelScope.launch { _uiState.run { loadInitialPages() } }
    }

    fun loadPage(pageType: OutletPageType, forceLoad: Boolean) {
        // Pages are indexed by enum ordinal, so the list needs one slot per OutletPageType in
        // declaration order.
        val currentPage = _uiState.pages[pageType.ordinal]
        // A page that is already loading is never requested twice; a loaded page is only reloaded when forced.
        if (currentPage == PinVerificationContent.Loading) return
        if (forceLoad || currentPage !is PinVerificationContent.Success) {
            // Set synchronously before the coroutine starts, so a repeat call made before the
            // fetch finishes returns at the Loading check.
            _uiState.pages[pageType.ordinal] = PinVerificationContent.Loading
            viewModelScope.launch {
                _uiState.pages[pageType.ordinal] =
                    repository.fetchPage(pageType)
                        .fold(
                            onSuccess = { dto ->
                                PinVerificationContent.Success(
                                    dto.toUiModel()
                                )
                            },
                            onFailure = {
                                PinVerificationContent.Error(mapError(it))
                            },
                        )
                // Runs after both success and failure, so the loading flag is always cleared once
                // a fetch ends.
                _uiState.loading.value = false
            }
        }
    }

    fun currentPageType(): OutletPageType = getUiState().currentPageType()

    fun getUiState(): OutletScreenUiStateImpl = _uiState

    fun trackScreen(pageType: OutletPageType) {
        val pageTypeLabelValue = OutletPageTypes.label(pageType)
        val userId = userRegistry.getUserId()
        val params = listOf(
            TrackingParam.StringParam("timeline_tab_name", "アウトレット・SALE"),
            TrackingParam.StringParam("screen_gp1", "アウトレット・SALE（$pageTypeLabelValue）"),
            TrackingParam.StringParam("user_id", userId?.toString() ?: ""),
        )

        ga4Tracker.track(
            TrackingEvent.Screen(
                "home",
                "ホーム",
                "ホーム",
                params,
            ),
        )
    }

    fun updateItemLike(liked: Boolean, itemId: ItemIds) {
        for (index in _uiState.pages.indices) {
            val page = _uiState.pages[index]
            // Tabs that are still loading, failed, or not yet loaded are skipped.
            if (page !is PinVerificationContent.Success) continue
            for (rowIdx in page.value.rows.indices) {
                val items = page.value.rows[rowIdx].items
                // Only the first match in each row changes, but every row of every loaded tab is
                // checked, so the same item in other rows or tabs is updated too.
                val itemIdx = items.indexOfFirst { it.id == itemId }
                if (itemIdx >= 0) {
                    items[itemIdx] = items[itemIdx].withLiked(liked)
                }
            }
        }
    }

    override fun onResume() {
        if (firstResume) {
            firstResume = false
            // Passes forceLoad as false, so a tab already holding a Success is not fetched again.
            loadPage(currentPageType(), false)
            trackScreen(currentPageType())
            karteTracker.sendPageView()
        }
    }
}

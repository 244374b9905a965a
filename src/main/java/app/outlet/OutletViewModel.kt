package app.outlet

import analytics.GA4Screen
import analytics.Tracker
import analytics.ViewActions
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import app.common2.ErrorMessages
import app.common2.LifecycleAwareObserver
import app.common2.UiState2
import app.common2.createDropOldestFlow
import app.outlet2.OutletPageLoader
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import app.outlet3.Audience
import model.toTrackingName
import app.postlike.PostLikeTracker
import app.itemdetail.ItemId
import user.UserRegistry

@OptIn(SavedStateHandleSaveableApi::class)
class OutletViewModel(
    internal val userRegistry: UserRegistry,
    private val repository: OutletPageLoader,
    val useCasePostLikeItems: PostLikeTracker,
    internal val ga4Tracker: ViewActions,
    private val karteTracker: Tracker,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), LifecycleAwareObserver {

    val uiEvents: Channel<OutletScreenEvent> = createDropOldestFlow()

    /**
     * The tab states survive process death through the saver; the lambda only builds the initial
     * empty state.
     */
    private val _uiState by savedStateHandle.saveable(OutletScreenUiStateImpl.Saver) {
        OutletScreenUiStateImpl()
    }

    /**
     * Not saved, so a recreated view model reports the screen view and loads the current tab
     * again.
     */
    private var isFirstLoad = true

    val uiState: OutletScreenUiStateImpl
        get() = _uiState

    init {
        // Keeps the like state of the listed items in sync with like changes
        viewModelScope.launch {
            useCasePostLikeItems.flow().collect(LikeStateCollector(this@OutletViewModel))
        }
    }

    fun getCurrentTab(): Audience {
        return _uiState.getTab()
    }

    /**
     * Loads the page for one tab into its slot, skipping the request unless forced when the tab is
     * already loaded.
     */
    fun updateLikeState(
        targetTab: Audience,
        forceReload: Boolean
    ) {
        _uiState.apply {
            val state = items[targetTab.ordinal]

            // A tab that is loading is never requested twice; a loaded tab is reloaded only when
            // forceReload is set.
            if (state == UiState2.LoadingState || !forceReload && state is UiState2.LoadedState) {
                // ロード中もしくはすでにロード済み、強制的にリロードしない場合
                return
            }

            // Marks the slot before the coroutine starts, so a second call made meanwhile returns
            // early.
            items[targetTab.ordinal] = UiState2.LoadingState

            viewModelScope.launch {
                val nextTabState = repository.loadOutletPage(targetTab).fold(
                    onSuccess = { outletPage ->
                        UiState2.LoadedState(outletPage.toListScreenState())
                    },
                    onFailure = { e ->
                        UiState2.ErrorState(ErrorMessages.toUiError(e))
                    }
                )

                // Failures are stored per tab as an error state, so other tabs keep their data.
                items[targetTab.ordinal] = nextTabState
                isLoading.value = false
            }
        }
    }

    /**
     * Updates every loaded tab, since the same item can appear in several tabs and themes; tabs
     * not yet loaded are skipped.
     */
    fun updateItemLikeState(isLiked: Boolean, targetItemId: ItemId) {
        _uiState.apply {
            for (pageState in items) {
                if (pageState !is UiState2.LoadedState) {
                    continue
                }
                for (section in pageState.data.themes) {
                    val index = section.state.indexOfFirst { it.itemId == targetItemId }
                    if (index < 0) {
                        continue
                    }
                    // Only the first match within each theme is updated.
                    section.state[index] = section.state[index].copy(isLiked = isLiked)
                }
            }
        }
    }

    override fun onCreate() {
    }

    override fun onStart() {
    }

    /**
     * Loading and screen tracking happen once per view model, on the first resume only.
     */
    override fun onResume() {
        if (isFirstLoad) {
            isFirstLoad = false
            updateLikeState(getCurrentTab(), false)

            val ga4Screen = GA4Screen.OutletHomeScreen(
                pageType = getCurrentTab().toTrackingName(),
                userId = userRegistry.getId(),
            )
            ga4Tracker.showScreen(ga4Screen)
            karteTracker.trackOutletView()
        }
    }
}

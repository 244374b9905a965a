/*
 * Holds the outlet screen's state in a saveable OutletScreenUiStateImpl, whose items list keeps
 * one UiState2 page per Audience, indexed by ordinal. The first resume loads the current tab and
 * logs the screen view. A collector started in init keeps item like flags in sync across all
 * loaded pages. Actions go to OutletActionHandler, and one-shot events leave through the uiEvents
 * channel, which is read as the event flow.
 */
package app.outlet

import analytics.GA4Screen
import analytics.Tracker
import analytics.Analytics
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
import app.outlet3.toName
import androidx.lifecycle.LifecycleOwner
import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.component.AppComponent
import dagger.hilt.EntryPoints
import app.analytics.MeasurementProtocolTracker
import app.items2.TransactionStatusFetcher
import kotlinx.coroutines.flow.receiveAsFlow
import app.postlike.PostLikeTracker
import app.itemdetail.ItemId
import user.UserRegistry

@OptIn(SavedStateHandleSaveableApi::class)
class OutletViewModel(
    internal val userRegistry: UserRegistry,
    private val repository: OutletPageLoader,
    val useCasePostLikeItems: PostLikeTracker,
    internal val ga4Tracker: Analytics,
    private val karteTracker: Tracker,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), LifecycleAwareObserver {

    /**
     * PostLikeCoroutine sends here with trySend; receiveAsFlow delivers each event to only one
     * collector, so each event is handled once.
     */
    val uiEvents: Channel<OutletScreenEvent> = createDropOldestFlow()

    /** The events the route hands to the home tab. */
    val event = uiEvents.receiveAsFlow()

    /**
     * Stored in the SavedStateHandle through the given Saver, so it survives process recreation;
     * the lambda builds a fresh state only when nothing was saved.
     */
    private val _uiState: OutletScreenUiStateImpl by savedStateHandle.saveable(saver = OutletScreenUiStateImpl.Saver) {
        OutletScreenUiStateImpl()
    }

    /**
     * Not saved, so a recreated instance loads and logs the screen again on its first resume.
     */
    private var isFirstLoad = true

    val uiState: OutletScreenUiStateImpl
        get() = _uiState

    val state: OutletScreenUiStateImpl
        get() = _uiState

    private val actionHandler = OutletActionHandler(this)

    fun onAction(action: OutletAction) = actionHandler(action)

    fun onDismissCategorySheet() {
        _uiState.categorySheetPage.value = null
    }

    init {
        // Keeps the like state of the listed items in sync with like changes
        viewModelScope.launch {
            // Collection lasts until viewModelScope is cancelled when the view model is cleared.
            useCasePostLikeItems.flow().collect(LikeStateCollector(this@OutletViewModel))
        }
    }

    fun getCurrentTab(): Audience {
        return _uiState.getTab()
    }

    /**
     * Loads targetTab's page into its items slot. The slot is set to Loading before the launch, so
     * calls made while that load runs return early. A tab in Error is reloaded even without
     * forceReload, because only Loaded is skipped.
     */
    fun updateLikeState(
        targetTab: Audience,
        forceReload: Boolean
    ) {
        _uiState.apply {
            val state = items[targetTab.ordinal]

            // && binds tighter than ||, so this reads as Loading || (!forceReload && Loaded).
            if (state == UiState2.Loading || !forceReload && state is UiState2.Loaded) {
                // ロード中もしくはすでにロード済み、強制的にリロードしない場合
                return
            }

            items[targetTab.ordinal] = UiState2.Loading

            viewModelScope.launch {
                val nextTabState = repository.loadOutletPage(targetTab).fold(
                    onSuccess = { outletPage ->
                        UiState2.Loaded(outletPage.toListScreenState())
                    },
                    onFailure = { e ->
                        UiState2.Error(ErrorMessages.toUiError(e))
                    }
                )

                // The result goes to the slot of the tab that asked for it, even if the current
                // tab changed in the meantime.
                items[targetTab.ordinal] = nextTabState
                // One flag serves all tabs and is cleared when any load ends, whether it succeeded
                // or failed.
                isLoading.value = false
            }
        }
    }

    /**
     * In every Loaded page, each theme section has its first item with that id replaced by a copy
     * carrying the new flag. An item listed in several sections or tabs therefore changes
     * everywhere, but a duplicate within one section changes only once.
     */
    fun updateItemLikeState(isLiked: Boolean, targetItemId: ItemId) {
        _uiState.apply {
            for (pageState in items) {
                if (pageState !is UiState2.Loaded) {
                    continue
                }
                for (section in pageState.data.themeSearchItems) {
                    val index = section.items.indexOfFirst { it.itemId == targetItemId.value }
                    if (index < 0) {
                        continue
                    }
                    section.items[index] = section.items[index].copy(isLiked = isLiked)
                }
            }
        }
    }

    override fun onStart() {
    }

    // The lifecycle calls this form; the owner is not needed.
    override fun onResume(owner: LifecycleOwner) = onResume()

    /**
     * Only the first call does any work: it loads the current tab without forcing a reload and
     * logs the screen view to both trackers.
     */
    override fun onResume() {
        if (isFirstLoad) {
            isFirstLoad = false
            updateLikeState(getCurrentTab(), false)

            val ga4Screen = GA4Screen.OutletHomeScreen(
                pageType = getCurrentTab().toName(),
                userId = userRegistry.userId,
            )
            ga4Tracker.showScreen(ga4Screen)
            karteTracker.trackOutletView()
        }
    }

    companion object {
        /**
         * Builds the dependencies from the Hilt AppComponent entry point, using the same
         * firebaseTrackerProvider instance for several PostLikeTracker arguments and as
         * karteTracker. createSavedStateHandle needs creation extras that come from a saved-state
         * owner.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                val application = this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as Application
                val app = EntryPoints.get(application, AppComponent::class.java)
                val tracker = app.firebaseTrackerProvider.get()
                OutletViewModel(
                    app.userRegistryProvider.get(),
                    OutletPageLoader(app.getSearchComponent()),
                    PostLikeTracker(app.postLikeItemSource, TransactionStatusFetcher(app.getSearchComponent()), tracker, MeasurementProtocolTracker(application), tracker),
                    app.ga4TrackerProvider.get(),
                    tracker,
                    createSavedStateHandle(),
                )
            }
        }
    }
}

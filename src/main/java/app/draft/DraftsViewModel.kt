/*
 * Holds the state of a two-tab drafts screen: one tab for local drafts and one for remote drafts.
 * Each tab has a list state in tabStates and a paging cursor in loadParams, both indexed by tab
 * ordinal. loadTab fills these in coroutines, and reloadTab and the delete jobs restart it from
 * the first page. Results reach the screen as ViewEvents on events, and resume sends a screen view
 * to analytics.
 */
package app.draft

import analytics.Analytics
import analytics.ScreenEventVariantA
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common2.ErrorMessages
import app.common2.LifecycleAwareObserver
import app.common2.createDropOldestFlow
import app.draft2.DeleteDraftUseCase
import app.draft2.LocalDraftRepository
import app.feed.RefreshState
import app.feed.ScrollTarget
import app.itemdetail.ItemDraft
import logging.Logger
import app.messaging.UiString
import analytics.setTo
import sell.DraftItemLoadParams
import app.sell2.DraftItemUseCase
import editevents.EventSink
import kotlinx.coroutines.launch
import service.permission.PermissionChecker
import androidx.lifecycle.LifecycleOwner

class DraftsViewModel(
    private val remoteDraftItemSource: DraftItemUseCase,
    private val gA4Tracker: Analytics,
    val draftsDeletionRepository: DeleteDraftUseCase,
    val localDraftRepository: LocalDraftRepository,
    val permissionsRepository: PermissionChecker,
    val busEventRepository: EventSink,
) : ViewModel(), LifecycleAwareObserver {

    sealed interface DraftAction {
        data class EditLocalDraft(val localDraft: ItemDraft) : DraftAction
        data class EditRemoteDraft(val draftId: Long) : DraftAction
        object ClearDraftAction : DraftAction
    }

    /**
     * One-off messages for the screen; remote failures carry a UI string built by ErrorMessages
     * from the thrown error.
     */
    sealed interface ViewEvent {
        data class RemoteDraftGetErrorWithToast(val message: UiString) : ViewEvent
        class DeleteRemoteDraftFailed(val message: UiString) : ViewEvent
        object DeleteRemoteDraftSucceeded : ViewEvent
        object DeleteLocalDraftSucceeded : ViewEvent
        object DeleteLocalDraftFailed : ViewEvent
        object LoadLocalDraftsFailed : ViewEvent
        object RefreshDrafts : ViewEvent
        object ShowEditSuccess : ViewEvent
        object ShowEditUnavailable : ViewEvent
    }

    val events = createDropOldestFlow<ViewEvent>()

    val localEvents = createDropOldestFlow<ViewEvent>()

    /** Screen changes that the activity carries out (DraftItemEventHandler). */
    val transitionEvent = createDropOldestFlow<DraftAction>()

    /**
     * One list state per tab, in ordinal order; loadTab replaces an entry wholesale, which the
     * snapshot list reports as a change.
     */
    val tabStates = mutableStateListOf<DraftItemListUiState<Any>>(
        DraftItemListUiState(),
        DraftItemListUiState()
    )

    var selectedTab = DraftType.LOCAL
    val editState = EditState()

    /**
     * Paging cursor per tab; a fresh DraftItemLoadParams has no nextMaxId, so the next remote load
     * asks with 0.
     */
    val loadParams = mutableListOf(DraftItemLoadParams(), DraftItemLoadParams())

    /**
     * Loads the first page of the starting tab and starts DraftObserver for the lifetime of
     * viewModelScope.
     */
    init {
        loadTab(selectedTab, refresh = true)
        viewModelScope.launch {
            DraftObserver(this@DraftsViewModel).observe()
        }
    }

    fun loadTab(
        tabType: DraftType,
        refresh: Boolean = false,
        pullToRefresh: Boolean = false,
    ) {
        // Both refresh modes reset the cursor and add LOADING plus a marker telling
        // pull-to-refresh from initial load; a plain load keeps the cursor and only sets LOADING.
        // For example, with nextMaxId 120 from the last page, a plain load asks for 120 and
        // appends the result.
        if (refresh && pullToRefresh) {
            loadParams[tabType.ordinal] = DraftItemLoadParams()
            tabStates[tabType.ordinal].addStates(RefreshState.LOADING, RefreshState.PULL_TO_REFRESH)
        } else if (refresh) {
            loadParams[tabType.ordinal] = DraftItemLoadParams()
            tabStates[tabType.ordinal].addStates(RefreshState.LOADING, RefreshState.INITIAL)
        } else {
            tabStates[tabType.ordinal].setState(RefreshState.LOADING)
        }

        if (tabType == DraftType.REMOTE) {
            viewModelScope.launch {
                val maxId = loadParams[tabType.ordinal].nextMaxId?.value ?: 0L
                val response =
                    remoteDraftItemSource.execute(maxId)
                // Keeps the cursor returned with this page so the next plain load continues after
                // it.
                response.onSuccess { (newParams, draftItems) ->
                    loadParams[DraftType.REMOTE.type] = newParams
                    // Refresh replaces the list; otherwise the new page is appended to a copy of
                    // the current items.
                    if (refresh) {
                        tabStates[DraftType.REMOTE.type] = DraftItemListUiState(items = draftItems)
                    } else {
                        val currentState = tabStates[DraftType.REMOTE.type].copy()
                        val currentDraftItems = currentState.items.toMutableList()
                        currentDraftItems.addAll(draftItems)
                        tabStates[DraftType.REMOTE.type] =
                            currentState.copy(items = currentDraftItems)
                    }
                    tabStates[tabType.ordinal].setState(RefreshState.NONE)
                }

                response.onFailure {
                    val message = ErrorMessages.toUiError(it)
                    // send suspends this coroutine, unlike the trySend calls elsewhere.
                    events.send(ViewEvent.RemoteDraftGetErrorWithToast(message))
                    tabStates[tabType.ordinal].setState(RefreshState.NONE)
                }
            }
        } else {
            // The local tab is not paged: every load replaces the whole list, and loadParams is
            // never read.
            viewModelScope.launch {
                val result = localDraftRepository.getDrafts()

                // Shown in the reverse of the repository's order, through a reversed view of the
                // list.
                result.getOrNull()?.let { draftItems ->
                    tabStates[DraftType.LOCAL.type] = DraftItemListUiState(
                        items = draftItems.asReversed()
                    )
                }

                // On failure the list keeps its old items, the user is told, and the stored local
                // drafts are cleaned up.
                result.exceptionOrNull()?.let {
                    Logger.error(RuntimeException("Failed to load local drafts", it))
                    events.trySend(ViewEvent.LoadLocalDraftsFailed)
                    localDraftRepository.cleanUpLocalDrafts()
                }
                // Reached on success and on failure, so the loading flags clear either way.
                tabStates[tabType.ordinal].setState(RefreshState.NONE)
            }
        }
    }

    /**
     * Reports a drafts screen view to analytics, with a tab label chosen by selectedTab.
     */
    private fun trackTimelineTab() {
        val tabName: String = if (selectedTab == DraftType.LOCAL) {
            "出品前"
        } else {
            "出品していた"
        }

        val listOfPairs = "timeline_tab_name".setTo(tabName)

        gA4Tracker.showScreen(
            ScreenEventVariantA(
                screenName = "drafts",
                screenTitle = "マイページ_下書きの商品",
                contentGroup = "マイページ",
                params = listOf(listOfPairs)
            )
        )
    }

    /**
     * The scroll applies to the selected tab even when tabType differs; it runs in a coroutine
     * while the reload starts at once.
     */
    fun reloadTab(tabType: DraftType) {
        viewModelScope.launch {
            tabStates[selectedTab.ordinal].scrollDelegate.sendEvent(ScrollTarget.TOP)
        }
        loadTab(tabType, refresh = true)
    }

    /** Shows the given tab's list again from its first page, as after a draft of it was saved. */
    fun selectDraftType(tabType: DraftType) {
        reloadTab(tabType)
    }

    override fun onResume(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnResume(this, owner)
    /**
     * Sends the screen view for whichever tab is selected at resume time.
     */
    override fun onResume() {
        trackTimelineTab()
    }
}

/*
 * Holds the draft-items screen state for two tabs: local drafts read from a repository, and remote
 * drafts fetched page by page. Tab states, refresh flags and paging cursors sit in parallel
 * two-element lists indexed by tab. loadTab marks the tab as loading and resets its paging on
 * initial loads. It then fetches in viewModelScope: a remote page is appended to the tab, or the
 * whole local list replaces it. The loading state is cleared at the end. Load failures go to
 * eventChannel as DraftEvent values, and onResume sends screen analytics.
 */
package jp.co.ixralia.fril.fragment.itemlist

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import base.ErrorMapper
import base.LifecycleObserver

import coroutine.CoroutineScopeFactory

import entity.Item

import errors.ErrorInfo

import ga4.GA4Parameters

import java.io.FileNotFoundException

import jp.co.ixralia.fril.model.draft.LocalDraftRepository

import kotlinx.coroutines.launch

import loading.LoadState

import model.RemoteDraftItem

import paging.TabPaging

import repository.DraftsDeletionRepository
import repository.LocalDraftRepositoryImpl

import source.RemoteDraftItemSource

import tab.PinVerificationContent
import tab.TabState

import tracking.GA4Tracker
import tracking.GoogleAnalyticsEvent
import tracking.GoogleAnalyticsTracker
import tracking.ScreenView

class DraftItemViewModel(
    private val remoteDraftItemSource: RemoteDraftItemSource,
    private val googleAnalyticsTracker: GoogleAnalyticsTracker,
    private val gA4Tracker: GA4Tracker,
    private val draftsDeletionRepository: DraftsDeletionRepository,
    localDraftRepository: LocalDraftRepositoryImpl,
) : ViewModel(), LifecycleObserver {

    private val localDraftRepository: LocalDraftRepository = localDraftRepository

    val eventChannel = CoroutineScopeFactory.create()

    /**
     * One TabState per tab; loadTab indexes it by the tab's ordinal, while the fetch callbacks
     * index it by the tab's value. Being a Compose state list, replacing an element is observable
     * by the UI.
     */
    val tabStates = mutableStateListOf(
        TabState(),
        TabState(),
    )
    val refreshFlags = mutableStateListOf(false, false)
    var selectedTab = PinVerificationContent.LOCAL
    /**
     * Per-tab paging cursor, replaced with a fresh TabPaging on initial loads so the next remote
     * fetch reads a new cursor.
     */
    private val tabPagings = mutableListOf(TabPaging(), TabPaging())

    /**
     * Loading starts at construction, so the tab held in selectedTab (initially LOCAL) begins
     * loading as soon as the ViewModel exists.
     */
    init {
        init()
    }

    private fun init() {
        loadTab(selectedTab, true)
    }

    fun loadTab(
        tabType: PinVerificationContent = selectedTab,
        forInitialLoading: Boolean = false,
        isPullToRefresh: Boolean = false,
    ) {
        // Pull-to-refresh initial loads and plain initial loads both reset paging, differing only
        // in the secondary load state. Any other call is a paging load that keeps the cursor; this
        // includes isPullToRefresh without forInitialLoading.
        if (forInitialLoading && isPullToRefresh) {
            tabPagings[tabType.ordinal] = TabPaging()
            tabStates[tabType.ordinal].changeLoadState(LoadState.LOADING, LoadState.PULL_TO_REFRESH)
        } else if (forInitialLoading) {
            tabPagings[tabType.ordinal] = TabPaging()
            tabStates[tabType.ordinal].changeLoadState(LoadState.LOADING, LoadState.INITIAL)
        } else {
            tabStates[tabType.ordinal].updateLoadState(LoadState.LOADING)
        }

        if (tabType == PinVerificationContent.REMOTE) {
            viewModelScope.launch {
                // A null cursor yields offset 0L, so a freshly reset tab requests its first page.
                val offset = tabPagings[tabType.ordinal].cursor?.value ?: 0L
                remoteDraftItemSource.fetch(offset)
                    .onSuccess { (nextPaging, items) ->
                        tabPagings[PinVerificationContent.REMOTE.value] = nextPaging
                        // Initial loads replace the whole tab state, dropping earlier items.
                        // Paging loads append to the current remote items, with null treated as
                        // empty: 20 held plus 20 fetched gives 40.
                        if (forInitialLoading) {
                            tabStates[PinVerificationContent.REMOTE.value] =
                                TabState(remoteItems = items)
                        } else {
                            val tmpState = tabStates[PinVerificationContent.REMOTE.value]
                            tabStates[PinVerificationContent.REMOTE.value] =
                                tmpState.copy(remoteItems = tmpState.remoteItems.orEmpty() + items)
                        }
                    }.onFailure {
                        // send suspends inside this coroutine; the local branch uses trySend
                        // instead.
                        eventChannel.send(DraftEvent.RemoteDraftGetErrorWithToast(ErrorMapper.map(it)))
                    }

                // Runs after both success and failure, so the tab's loading state is always
                // cleared.
                tabStates[tabType.ordinal].updateLoadState(LoadState.NONE)
            }
        } else {
            viewModelScope.launch {
                runCatching {
                    localDraftRepository.loadDrafts()
                }.getOrElse {
                    // A missing draft file yields an empty list. Any other error emits a toast
                    // event, clears stored drafts and returns null. The null skips the state
                    // update below, so the previous local items stay shown.
                    when (it) {
                        // 下書きファイルが無い場合は空の一覧として扱う
                        is FileNotFoundException -> emptyList()
                        else -> {
                            eventChannel.trySend(DraftEvent.LocalDraftGetErrorWithToast)
                            localDraftRepository.replaceDrafts(emptyList())
                            null
                        }
                    }
                }?.map { editableItem ->
                    Item().apply {
                        // Each stored editable draft is bound into a new Item for display.
                        bind(editableItem)
                    }
                }?.let { localItems ->
                    // 1, 2, 3, 4, 5 で保存されたとして 5, 4, 3, 2, 1 の順番で表示したい
                    tabStates[PinVerificationContent.LOCAL.value] =
                        TabState(localItems = localItems.reversed())
                }

                // Reached whether drafts loaded, no file existed, or loading failed.
                tabStates[tabType.ordinal].updateLoadState(LoadState.NONE)
            }
        }
    }

    /**
     * Sets the tab's refresh flag and reloads it as an initial load without pull-to-refresh, which
     * resets its paging; the flag is not cleared here.
     */
    fun refreshTab(tabType: PinVerificationContent = selectedTab) {
        refreshFlags[tabType.ordinal] = true
        loadTab(tabType, true)
    }

    /**
     * Every resume sends both the GoogleAnalyticsTracker screen event and the GA4 screen view.
     */
    override fun onResume() {
        googleAnalyticsTracker.track(GoogleAnalyticsEvent.Screen.DRAFT_ITEMS)
        trackScreenView()
    }

    fun trackScreenView() {
        // LOCAL gets one tab label, and any other tab gets the other.
        val selectedTabName = if (selectedTab == PinVerificationContent.LOCAL) {
            "出品前"
        } else {
            "出品していた"
        }

        val gA4Parameters = GA4Parameters.create("timeline_tab_name", selectedTabName)
        val event = ScreenView(
            "drafts",
            "マイページ_下書きの商品",
            "マイページ",
            gA4Parameters,
        )
        gA4Tracker.track(event)
    }

    /**
     * One-off UI events delivered through eventChannel; within this class only the two load-error
     * events are sent.
     */
    sealed interface DraftEvent {

        data class RemoteItemClicked(val item: RemoteDraftItem) : DraftEvent
        data class LocalItemClicked(val item: Item) : DraftEvent

        data object DeleteRemoteDraftSuccess : DraftEvent
        data class DeleteRemoteDraftFailure(val message: ErrorInfo) : DraftEvent

        data object DeleteLocalDraftSuccess : DraftEvent
        data object DeleteLocalDraftFailure : DraftEvent

        data object LocalDraftGetErrorWithToast : DraftEvent
        data class RemoteDraftGetErrorWithToast(val message: ErrorInfo) : DraftEvent
    }
}

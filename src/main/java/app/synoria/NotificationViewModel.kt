package app.synoria

import analytics.NotificationUserScreen
import analytics.OfficialNotificationScreen
import analytics.Screen
import analytics.TrackingCallback
import analytics.TransactionNotificationScreen
import analytics.ViewActions
import android.app.Application
import android.net.Uri
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common2.LifecycleAwareObserver
import app.deeplink.UriRouter
import app.image.SingleLiveEvent
import app.notification.ui.NotificationCategory
import app.notification.ui.NotificationTabUiState
import app.notification.ui.NotificationUiState
import app.notification3.NotificationUnreadCounter
import app.notification3.NotificationsFetcher
import app.notification3.UserRestrictionFetcher
import app.notification4.Notification2
import app.notification4.NotificationUnreadCount
import app.playback.PlaybackEventListener
import com.google.android.gms.internal.ads.Wg_2
import kotlinx.coroutines.launch

/**
 * Holds per-tab state for three notification categories; every per-tab list and array here is
 * indexed by NotificationCategory ordinal and sized three.
 */
public class NotificationViewModel(
    public val googleAnalyticsTracker: TrackingCallback,
    public val eventTracker: PlaybackEventListener,
    public val userRestrictionRepository: UserRestrictionFetcher,
    public val notificationUnreadCounter: NotificationUnreadCounter,
    public val confirmationRequiredChecker: Wg_2,
    public val notificationsRepository: NotificationsFetcher,
    public val ga4Tracker: ViewActions,
    public val frilSchemeUriRouterRepository: UriRouter,
    savedStateHandle: SavedStateHandle,
    application: Application,
) : AndroidViewModel(
    application,
), LifecycleAwareObserver {

    public val deepLinkUris: SingleLiveEvent<Uri> = SingleLiveEvent()
    public val errorEvents: SingleLiveEvent<Throwable> = SingleLiveEvent()

    /**
     * Restores the tab from the saved "tab" ordinal, defaulting to USER; an out-of-range stored
     * value throws here.
     */
    public var selectedTab: NotificationCategory =
        NotificationCategory.entries[savedStateHandle.get<Int>("tab") ?: NotificationCategory.USER.ordinal]
    public val pageStates: SnapshotStateList<NotificationTabUiState> = mutableStateListOf(
        NotificationTabUiState(
            pageIndex = 0,
        ),
        NotificationTabUiState(
            pageIndex = 0,
        ),
        NotificationTabUiState(
            pageIndex = 0,
        ),
    )
    public val tabStates: SnapshotStateList<NotificationUiState> = mutableStateListOf(
        NotificationUiState(),
        NotificationUiState(),
        NotificationUiState(),
    )
    /**
     * Paging cursor per tab; null means the next fetch starts from the newest page.
     */
    public val nextCursors: MutableList<Long?> = mutableListOf(null, null, null)
    public var counts: NotificationUnreadCount = NotificationUnreadCount(
        userCount = 0,
        transactionCount = 0,
        officialCount = 0,
    )

    public val loadingTabs: BooleanArray = BooleanArray(3)

    init {
        // Starts a page load for every category at once; only the selected tab also refreshes its
        // unread counts after loading.
        NotificationCategory.entries.forEach { tab ->
            loadTab(
                reset = false,
                refreshCounts = selectedTab == tab,
                tab = tab,
            )
        }

        viewModelScope.launch {
            InitialLoadCollector(this@NotificationViewModel).run()
        }
    }

    /**
     * IDで重複を除去する処理とタブ状態の取得をまとめる。
     */
    public companion object {
        /**
         * IDで重複を除去する。
         */
        public fun distinctById(notifications: List<Notification2>): ArrayList<Notification2> =
            run {
                val seen = mutableSetOf<String>()
                // Keeps the first occurrence of each id, preserving order: ids a, b, a, c give a,
                // b, c.
                notifications.filterTo(ArrayList()) { seen.add(it.id) }
            }

        public fun tabStateOf(
            tabStates: List<NotificationUiState>,
            tab: NotificationCategory,
        ): NotificationUiState =
            tabStates[tab.ordinal]
    }

    /**
     * Marks the tab as loading before launching the fetch, so the UI reflects it even if the fetch
     * suspends; reset drops the stored cursor and fetches from the top.
     */
    private fun loadTab(
        reset: Boolean,
        refreshCounts: Boolean = false,
        loading: Boolean = false,
        tab: NotificationCategory = selectedTab,
    ) {
        tabStates[tab.ordinal] = tabStateOf(tabStates, tab).copy(
            isLoading = true,
        )
        setTabLoading(loading, tab)
        val maxId = if (reset) {
            null
        } else {
            nextCursors[tab.ordinal]
        }

        viewModelScope.launch {
            LoadPageCoroutine(this@NotificationViewModel, tab, maxId, reset, refreshCounts).run()
        }
    }

    private fun trackTabScreen() {
        val tab = this.selectedTab
        when (tab) {
            NotificationCategory.USER -> {
                googleAnalyticsTracker.onAction(Screen.NotificationUser)
                ga4Tracker.showScreen(NotificationUserScreen)
            }

            NotificationCategory.TRANSACTION -> {
                googleAnalyticsTracker.onAction(Screen.NotificationTransaction)
                ga4Tracker.showScreen(TransactionNotificationScreen)
            }

            NotificationCategory.OFFICIAL -> {
                googleAnalyticsTracker.onAction(Screen.NotificationOfficial)
                ga4Tracker.showScreen(OfficialNotificationScreen)
            }
        }
    }

    public fun setPageIndex(
        pageIndex: Int,
        tab: NotificationCategory,
    ) {
        pageStates[tab.ordinal] = NotificationTabUiState(
            pageIndex = pageIndex,
        )
    }

    public fun setTabLoading(
        loading: Boolean,
        tab: NotificationCategory,
    ) {
        tabStates[tab.ordinal] = tabStates[tab.ordinal].copy(
            isRefreshing = loading,
        )
    }

    /**
     * Banner refresh runs only while the USER tab is selected; screen tracking runs on every
     * resume regardless of tab.
     */
    override fun onResume() {
        if (selectedTab == NotificationCategory.USER) {
            // Captures the tab now so the launched refresh writes to this tab even if the
            // selection changes before it finishes.
            val tab = this.selectedTab
            viewModelScope.launch {
                RefreshTabStateCoroutine(this@NotificationViewModel, tab).run(this)
            }
        }

        trackTabScreen()
        eventTracker.onResume()
    }

    override fun onStart() {}
    override fun onPauseEvent() {}
    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    override fun onDestroy(owner: LifecycleOwner) {}
}

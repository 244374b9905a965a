/*
 * Holds the notifications screen state as parallel lists indexed by NotificationCategory ordinal:
 * page badge state, tab UI state, paging cursors and per-tab loading flags. Construction starts a
 * load for every tab and launches an InitialLoadCollector. loadTab marks a tab as loading and
 * hands the fetch to LoadPageCoroutine, which writes the results back into these lists. On resume,
 * the USER tab gets its banners rechecked and the selected tab's screen is tracked. Clicked links
 * go to the router or are emitted as deep link URIs, and load failures are emitted as error
 * events.
 */
package app.synoria

import analytics.NotificationUserScreen
import analytics.OfficialNotificationScreen
import analytics.Screen
import analytics.TrackingCallback
import analytics.TransactionNotificationScreen
import analytics.Analytics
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
import app.notification3.MailConfirmationChecker
import app.notification3.NotificationRepositoryImpl
import app.notification3.NotificationsFetcher
import app.notification3.UserRestrictionFetcher
import app.notification4.Notification
import app.playback.PlaybackEventListener
import unread.UnreadCount
import kotlinx.coroutines.launch

public class NotificationViewModel(
    public val googleAnalyticsTracker: TrackingCallback,
    public val eventTracker: PlaybackEventListener,
    public val userRestrictionRepository: UserRestrictionFetcher,
    public val notificationUnreadCounter: NotificationRepositoryImpl,
    public val confirmationRequiredChecker: MailConfirmationChecker,
    public val notificationsRepository: NotificationsFetcher,
    public val ga4Tracker: Analytics,
    public val frilSchemeUriRouterRepository: UriRouter,
    private val savedStateHandle: SavedStateHandle,
    application: Application,
) : AndroidViewModel(
    application,
), LifecycleAwareObserver {

    /**
     * Carries the links the router did not handle, for the screen to open.
     */
    public val deepLinkUris: SingleLiveEvent<Uri> = SingleLiveEvent()
    /**
     * Receives the throwable of each failed page load from LoadPageCoroutine.
     */
    public val errorEvents: SingleLiveEvent<Throwable> = SingleLiveEvent()

    /**
     * Restored from the "tab" key written by saveSelectedTab; when nothing is stored it falls back
     * to the USER ordinal.
     */
    public var selectedTab: NotificationCategory =
        NotificationCategory.entries[savedStateHandle.get<Int>("tab") ?: NotificationCategory.USER.ordinal]
    /**
     * One slot per tab ordinal; the same holds for tabStates, nextCursors and loadingTabs below.
     */
    public val pageStates: SnapshotStateList<NotificationTabUiState> = mutableStateListOf(
        NotificationTabUiState(
            badgeCount = 0,
        ),
        NotificationTabUiState(
            badgeCount = 0,
        ),
        NotificationTabUiState(
            badgeCount = 0,
        ),
    )
    public val tabStates: SnapshotStateList<NotificationUiState> = mutableStateListOf(
        NotificationUiState(),
        NotificationUiState(),
        NotificationUiState(),
    )
    /**
     * A null cursor means fetch from the top; LoadPageCoroutine replaces it with each page's
     * nextMaxId.
     */
    public val nextCursors: MutableList<Long?> = mutableListOf(null, null, null)
    public var counts: UnreadCount = UnreadCount(
        user = 0,
        order = 0,
        official = 0,
    )

    /**
     * Cleared per tab by LoadPageCoroutine after a page has been merged.
     */
    public val loadingTabs: BooleanArray = BooleanArray(3)

    /**
     * causedByUser is true only for the selected tab and reaches LoadPageCoroutine as
     * refreshCounts, so only that tab starts a TabItemLoader after its first page. force is false,
     * so each first page is appended to the initial empty list.
     */
    init {
        NotificationCategory.entries.forEach { tab ->
            loadTab(
                force = false,
                causedByUser = selectedTab == tab,
                tab = tab,
            )
        }

        viewModelScope.launch {
            InitialLoadCollector(this@NotificationViewModel).run()
        }
    }

    public companion object {
        /**
         * IDで重複を除去する。
         */
        public fun distinctById(notifications: List<Notification>): ArrayList<Notification> =
            run {
                val seen = mutableSetOf<String>()
                // seen.add returns false for an id already seen, so order is kept and later copies
                // are dropped: ids [a, b, a, c] give [a, b, c].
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
     * suspends; force drops the stored cursor and fetches from the top.
     */
    internal fun loadTab(
        force: Boolean,
        causedByUser: Boolean = false,
        showProgress: Boolean = false,
        tab: NotificationCategory = selectedTab,
    ) {
        tabStates[tab.ordinal] = tabStateOf(tabStates, tab).copy(
            isLoading = true,
        )
        // showProgress controls isRefreshing only; isLoading was already set to true above.
        setTabLoading(showProgress, tab)
        val maxId = if (force) {
            null
        } else {
            nextCursors[tab.ordinal]
        }

        viewModelScope.launch {
            // force is also passed as reset, so a forced load replaces the tab's list instead of
            // appending to it.
            LoadPageCoroutine(this@NotificationViewModel, tab, maxId, force, causedByUser).run()
        }
    }

    internal fun trackTabScreen() {
        val tab = this.selectedTab
        // Each tab is reported to both trackers, each with its own screen value.
        when (tab) {
            NotificationCategory.USER -> {
                googleAnalyticsTracker.onAction(Screen.NotificationUser)
                ga4Tracker.showScreen(NotificationUserScreen.event)
            }

            NotificationCategory.ORDER -> {
                googleAnalyticsTracker.onAction(Screen.NotificationTransaction)
                ga4Tracker.showScreen(TransactionNotificationScreen.TRANSACTION_NOTIFICATION_SCREEN)
            }

            NotificationCategory.OFFICIAL -> {
                googleAnalyticsTracker.onAction(Screen.NotificationOfficial)
                ga4Tracker.showScreen(OfficialNotificationScreen.OFFICIAL_NOTIFICATION_SCREEN)
            }
        }
    }

    public fun setPageIndex(
        pageIndex: Int,
        tab: NotificationCategory,
    ) {
        // The page index is stored as the tab's badgeCount in a new NotificationTabUiState.
        pageStates[tab.ordinal] = NotificationTabUiState(
            badgeCount = pageIndex,
        )
    }

    public fun setTabLoading(
        loading: Boolean,
        tab: NotificationCategory,
    ) {
        // Only isRefreshing changes; the notifications and isLoading are kept.
        tabStates[tab.ordinal] = tabStates[tab.ordinal].copy(
            isRefreshing = loading,
        )
    }

    /** Kept in the saved state, so a re-created screen opens on the same tab. */
    public fun saveSelectedTab(tab: NotificationCategory) {
        savedStateHandle["tab"] = tab.ordinal
    }

    /**
     * A link of the app's own scheme goes to the app's router; any other link is handed to the
     * screen to open.
     */
    public fun onNotificationClicked(notification: Notification) {
        // A notification without a url does nothing.
        val uri = notification.url?.let(Uri::parse) ?: return
        if (!frilSchemeUriRouterRepository.handle(uri)) {
            deepLinkUris.value = uri
        }
    }

    override fun onResume() {
        // Only the USER tab has its banners rechecked on resume.
        if (selectedTab == NotificationCategory.USER) {
            val tab = this.selectedTab
            viewModelScope.launch {
                // The launched coroutine's own scope is passed, so both checks run as its
                // children.
                RefreshTabStateCoroutine(this@NotificationViewModel, tab).run(this)
            }
        }

        trackTabScreen()
        eventTracker.trackViewNotification()
    }

    override fun onStart() {}
    override fun onPauseEvent() {}
    override fun onResume(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnResume(this, owner)
    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    override fun onDestroy(owner: LifecycleOwner) {}
}

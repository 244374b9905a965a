/*
 * Shows notifications for a guest user, keeping the list and the refresh and paging flags in
 * Compose state, and sending one-off events through a shared flow. Creation records tracking
 * events. Each resume tracks a screen view, fetches the first page if the list is empty, and
 * registers a handler for repository updates that forwards each latest id as an event. Fetching
 * first obtains the guest user, then loads notifications after the stored latest id and either
 * replaces or appends them.
 */
package jp.co.ixralia.fril.fragment.notification

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import eventtracking.EventTracker
import guestnotification.GuestUserNotificationRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import lifecycle.LifecycleObserver
import notification.GuestNotificationRepository
import notificationui.NotificationUiState
import tracking.GoogleAnalyticsEvent
import tracking.GoogleAnalyticsTracker
import tracking.KarteTracker
import user.GuestUserRegistryRepository

class GuestNotificationViewModel(
    private val eventTracker: EventTracker,
    private val googleAnalyticsTracker: GoogleAnalyticsTracker,
    private val guestUserRegistryRepository: GuestUserRegistryRepository,
    guestUserNotificationRepository: GuestUserNotificationRepository,
    private val karteTracker: KarteTracker
) : ViewModel(), LifecycleObserver {

    private val notificationRepository: GuestNotificationRepository = guestUserNotificationRepository
    private val uiState: MutableState<NotificationUiState> = mutableStateOf(NotificationUiState())
    /**
     * With no replay and no buffer, an emit suspends until every current collector has received
     * it, and an emit made while nothing collects is lost.
     */
    private val eventChannel: MutableSharedFlow<GuestNotificationEvent> = MutableSharedFlow()
    val events: SharedFlow<GuestNotificationEvent> = eventChannel

    private val disposables = vp.a_2()
    private val requestState = RequestState()

    override fun onCreate(owner: LifecycleOwner) = onCreate()
    override fun onResume(owner: LifecycleOwner) = onResume()
    override fun onPause(owner: LifecycleOwner) = clearDisposables()
    override fun onStart(owner: LifecycleOwner) = Unit
    override fun onStop(owner: LifecycleOwner) = Unit
    override fun onDestroy(owner: LifecycleOwner) = Unit

    init {
        requestState.isInitialLoad = true
    }

    fun onCreate() {
        eventTracker.trackGuestNotification()
        karteTracker.trackGuestNotification()
    }

    override fun onResume() {
        googleAnalyticsTracker.track(GoogleAnalyticsEvent.Screen)
        // Only an empty list triggers a fetch, so returning to the screen keeps the pages already
        // loaded instead of reloading them.
        if (currentUiState().items.isEmpty()) {
            fetchNotifications(false)
        }
        disposables.a(
            GuestNotificationRepository.updates
                .j(up.a_2.a())
                .n { latestId ->
                    viewModelScope.launch {
                        // emit suspends, so each forwarded id is sent from a coroutine launched in
                        // viewModelScope.
                        eventChannel.emit(GuestNotificationEvent.LatestId(latestId))
                    }
                }
        )
    }

    fun fetchNotifications(isRefresh: Boolean) {
        uiState.value = uiState.value.copy(isRefreshing = true)
        // A refresh passes null so loading starts over from the beginning. Otherwise the fetch
        // continues after the stored id, for example after 42 when the last page ended at id 42.
        val latestId = if (isRefresh) null else requestState.latestId

        viewModelScope.launch {
            // The guest user's id is needed before notifications can be requested, so the two
            // calls run in sequence.
            guestUserRegistryRepository.getGuestUser(true)
                .onSuccess { guestUser ->
                    viewModelScope.launch {
                        val notifications = notificationRepository.getNotifications(guestUser.id, latestId)
                        // A refresh replaces the list; otherwise the fetched items are appended,
                        // so 20 existing plus 20 fetched gives 40.
                        uiState.value = currentUiState().copy(
                            items = if (isRefresh) notifications else currentUiState().items + notifications,
                            isRefreshing = false
                        )
                        // The next page continues from the last notification fetched; an empty page
                        // keeps the stored id.
                        if (isRefresh || notifications.isNotEmpty()) requestState.latestId = notifications.lastOrNull()?.id
                    }
                }
                .onFailure { throwable ->
                    w40.a_2.c(throwable)
                    // A failure to get the guest user also sets hasMore to false before the error
                    // is sent as an event.
                    uiState.value = uiState.value.copy(
                        isRefreshing = false,
                        hasMore = false
                    )
                    eventChannel.emit(GuestNotificationEvent.Error(throwable))
                }
        }
    }

    fun currentUiState(): NotificationUiState = uiState.value

    fun clearDisposables() {
        disposables.d()
    }

    override fun onCleared() {
        disposables.d()
    }

    class RequestState {
        /**
         * Paging cursor kept across fetches. Null makes the next non-refresh fetch start from the
         * beginning.
         */
        var latestId: Int? = null
        var isInitialLoad: Boolean = false
    }

    sealed interface GuestNotificationEvent {
        data class Error(val e: Throwable) : GuestNotificationEvent
        data class LatestId(val id: Int) : GuestNotificationEvent
        data class OpenUrl(val uri: Uri) : GuestNotificationEvent
    }
}

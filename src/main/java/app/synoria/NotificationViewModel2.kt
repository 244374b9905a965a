/*
 * Loads a guest user's notifications page by page into Compose state and reports URL, newest-id
 * and error events through a shared flow. load fetches the guest user with force first, then the
 * page after the stored cursor, and either replaces or appends the list. Paging carries the cursor
 * and the more-pages flag from one call to the next. loadMore and onResume start non-refresh loads
 * only while isLoading is false, while the unread-count collector started in onPauseEvent asks for
 * refreshes. Lifecycle callbacks reach onPauseEvent and onResume through LifecycleAwareObserver's
 * dispatcher.
 */
package app.synoria

import analytics.KarteTracker
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common2.LifecycleAwareObserver
import user.GuestUserRegistryRepository
import logging.Logger
import app.notification.ui.NotificationUiState
import app.notification3.GuestNotificationRepository
import app.playback.PlaybackEventListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class NotificationViewModel2(
    private val eventTracker: PlaybackEventListener,
    private val guestUserRegistryRepository: GuestUserRegistryRepository,
    private val guestUserNotificationRepository: GuestNotificationRepository,
    private val karteTracker: KarteTracker
) : ViewModel(), LifecycleAwareObserver {
    /**
     * Cursor kept across loads: a null latestId fetches from the newest, otherwise it fetches the
     * page after that id.
     */
    class Paging {
        var latestId: Int? = null
        var hasMore = false
    }

    val state = mutableStateOf(NotificationUiState())
    val uiState: NotificationUiState
        get() = state.value
    /**
     * No replay or buffer: emissions with no collector are lost, and emit suspends until
     * collectors take them.
     */
    val events = MutableSharedFlow<Event>()
    val eventFlow = events
    /**
     * hasMore starts true so the first loadMore can run before any page arrives.
     */
    private val paging = Paging().apply { hasMore = true }
    private var unreadCountJob: Job? = null
    fun load(refresh: Boolean) {
        // Set before launching, so loadMore and onResume see the load at once.
        state.value = state.value.copy(isLoading = true)
        val latestId = if (refresh) null else paging.latestId
        viewModelScope.launch {
            guestUserRegistryRepository.getGuestUser(force = true).onSuccess { session ->
                viewModelScope.launch {
                    guestUserNotificationRepository.fetchNotifications(session.amount, latestId).onSuccess { response ->
                        // Report the newest id on a first load or a refresh.
                        if ((state.value.notifications.isEmpty() || refresh) && response.notifications.isNotEmpty()) {
                            events.emit(Event.LatestId(response.notifications.first().id.toInt()))
                        }
                        val newItems = response.notifications
                        if (refresh) {
                            // A fresh state object, so fields other than these three go back to
                            // their defaults.
                            state.value = NotificationUiState(
                                notifications = newItems,
                                isLoading = false,
                                isRefreshing = false
                            )
                        } else {
                            val mutable = state.value.notifications.toMutableList()
                            mutable.addAll(newItems)
                            state.value = NotificationUiState(
                                notifications = mutable,
                                isLoading = false,
                                isRefreshing = false
                            )
                        }
                        // A next max id of 0 means there is no further page.
                        paging.hasMore = (response.nextMaxId ?: 0L) != 0L
                        paging.latestId = response.nextMaxId?.toInt()?.takeIf { it != 0 }
                    }.onFailure {
                        Logger.error(it)
                        // The list already shown is kept; only the loading flags are cleared.
                        state.value = state.value.copy(isLoading = false, isRefreshing = false)
                        events.emit(Event.Error(it))
                    }
                }
            }.onFailure {
                Logger.error(it)
                state.value = state.value.copy(isLoading = false, isRefreshing = false)
                events.emit(Event.Error(it))
            }
        }
    }

    override fun onPauseEvent() {
        eventTracker.trackViewNotification()
        karteTracker.trackGuestNotification()
        // At most one collector runs; the two trackers still fire on every call.
        if (unreadCountJob?.isActive == true) return
        unreadCountJob = viewModelScope.launch {
            guestUserNotificationRepository.unreadCountSource.getUnreadCountFlow().collect {
                if (it > 0) {
                    // Refreshes whenever the count is positive, without checking isLoading.
                    load(true)
                }
            }
        }
    }

    override fun onResume() {
        // Not while the first page is on its way (the unread count's refresh may have asked for it).
        if (state.value.notifications.isEmpty() && !state.value.isLoading) {
            load(false)
        }
    }

    /** The next page, while the server has one and no load is running. */
    fun loadMore() {
        if (paging.hasMore && !state.value.isLoading) load(false)
    }

    override fun onCreate(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnPauseEvent(this, owner)
    override fun onResume(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnResume(this, owner)

    sealed interface Event {
        data class OpenUrl(val uri: Uri) : Event
        data class LatestId(val id: Int) : Event
        data class Error(val e: Throwable) : Event
    }
}

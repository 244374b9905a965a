/*
 * Loads timeline pages into a TimelineState and reacts to lifecycle callbacks. The first resume
 * starts the first-page load, and a later start asks for a new-arrival check. The init block
 * starts three coroutines: one serves new-arrival requests from a channel, one mirrors like
 * changes into the items, and one removes deleted items. loadTimeline is the single path for
 * fetching. It fills the state on success, and on failure it either sets an error state or sends a
 * message effect, depending on whether items are already shown.
 */
package app.feed5

import analytics.GA4Screen
import analytics.Tracker
import analytics.TrackingCallback
import analytics.Analytics
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.listing.Timeline
import app.common2.LifecycleAwareObserver
import app.common2.createDropOldestFlow
import app.common2.ErrorMessages.toUiError
import app.constants.AppServices
import app.deeplink.UriRouter
import app.home.NewArrivalRepository
import app.home.TimelineFetcher
import app.host.config.ServerEnvHeaderProvider
import app.itemdetail.ItemId
import app.listing.ListingTab.SubType
import app.listing.ListingTab.Type
import app.playback.PlaybackEventListener
import app.postlike.PostLikeTracker
import user.UserRegistry
import dagger.hilt.android.lifecycle.HiltViewModel
import editevents.EditEvent
import editevents.EventSink
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class TimelineViewModel @Inject constructor(
    val timelineRepository: TimelineFetcher,
    val serverEnvRepository: ServerEnvHeaderProvider,
    val userRegistry: UserRegistry,
    val eventTracker: PlaybackEventListener,
    val googleAnalyticsTracker: TrackingCallback,
    val ga4Tracker: Analytics,
    val karteTracker: Tracker,
    val useCasePostLikeItems: PostLikeTracker,
    val frilSchemeUriRouterRepository: UriRouter,
    val busEventRepository: EventSink,
    val timelineNewArrivalRepository: NewArrivalRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel(), LifecycleAwareObserver {
    /**
     * Sent with the GA4 screen event on each resume. It is empty when the argument is absent.
     */
    private val titleForTracking: String = savedStateHandle["title_for_tracking"] ?: ""
    /**
     * The type argument is required. Construction throws IllegalStateException without it.
     */
    private val type: Type = Type(
        savedStateHandle.get<String>("type") ?: throw IllegalStateException("Required value was null.")
    )
    /**
     * Optional. Its presence decides which fetch method loadTimeline calls.
     */
    private val subtypeId: SubType? = savedStateHandle.get<Int?>("subtype_id")?.let { SubType(it) }

    /**
     * Holds the load in flight. Each new load cancels it, so only the latest request writes state.
     */
    var fetchJob: Job? = null
    var page = 0
    private var lastId: Long? = null
    internal var isCheckingNewArrival = false
    /** Set when the new-arrival button is pressed; the list refreshes once it is back at the top. */
    var anyNewArrivals = false

    val effects: Channel<FeedEffect> = createDropOldestFlow()
    val state = TimelineState()
    /**
     * onStart fills this channel with trySend, which never suspends. Each element asks for one
     * new-arrival check.
     */
    internal val newArrivalChannel: Channel<Unit> = createDropOldestFlow()

    override fun onPauseEvent() {}

    init {
        // Each request on the channel checks once for items newer than the first shown one
        viewModelScope.launch(AppServices.default) {
            // hasNext suspends until the next request arrives and returns false once the channel
            // closes, which ends the loop.
            val newArrivals = newArrivalChannel.iterator()
            while (newArrivals.hasNext()) {
                newArrivals.next()
                isCheckingNewArrival = true
                val result = timelineNewArrivalRepository.fetchNewArrival(type, subtypeId)
                result.onSuccess { newestId ->
                    if (newestId.isPositive()) {
                        val items = state.items
                        // For example, if the first listed item is 120 and the newest id is 125,
                        // the flag is set. If they are equal, the flag stays as it is. Only
                        // refresh clears it.
                        if (items.isEmpty() || ItemId(items.first().itemId) != newestId) {
                            state.hasNewArrival.value = true
                        }
                    }
                    // Runs only after a success, so the loop waits 20 s before it takes the next
                    // request, and isCheckingNewArrival stays true during that wait. A failure
                    // does not wait.
                    delay(20000)
                }
                result.onFailure { e ->
                    Timber.e(RuntimeException("Failed to check new arrival.", e))
                }
                isCheckingNewArrival = false
            }
        }
        viewModelScope.launch(AppServices.default) {
            LikeUpdatesLambda(this@TimelineViewModel)
        }
        viewModelScope.launch(AppServices.default) {
            RemoveItemsLambda(this@TimelineViewModel)
        }
    }

    fun loadTimeline(id: Long?) {
        this.fetchJob?.cancel()
        this.fetchJob = viewModelScope.launch {
            // A null id means the first page: the banner and items are replaced. Any other id
            // appends.
            val isFirstPage = id == null
            val result = if (subtypeId == null)
                timelineRepository.fetchTimelinePage(type.value, id, page)
            else
                timelineRepository.fetchTimeline(type.value, subtypeId.id, id, page)
            result.onSuccess { timeline ->
                this@TimelineViewModel.lastId = id
                if (isFirstPage) {
                    state.banner.value = timeline.banner
                    state.items.clear()
                    state.items.addAll(timeline.items)
                } else {
                    state.items.addAll(timeline.items)
                }
                // Missing paging is treated as having no next page.
                state.hasNextPage.value = timeline.paging?.hasNext ?: false
                state.setLoadState(LoadState2.Loaded)
            }
            result.onFailure { e ->
                if (state.items.isEmpty()) {
                    state.setLoadState(LoadState2.Error)
                } else {
                    effects.send(
                        FeedEffect.ShowErrorMessage(toUiError(e))
                    )
                    state.setLoadState(LoadState2.Loaded)
                }
                Timber.d(e, "Failed to fetch the timeline for [%s]", type)
            }
            // A cancelled job never gets here, so it cannot clear the replacement job that
            // loadTimeline has already stored.
            fetchJob = null
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnResume(this, owner)

    override fun onStart(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnStart(this, owner)

    /**
     * Every item with the id whose flag differs is replaced by a new copy, so the snapshot list
     * records a change. Items already matching are not written, so repeated events cause no
     * recomposition.
     */
    fun updateItemLike(liked: Boolean, itemId: ItemId) {
        val items = state.items
        for (i in items.indices) {
            val item = items[i]
            if (ItemId(item.itemId) == itemId && item.liked != liked) {
                items[i] = Timeline.Item.withLiked(item, liked)
            }
        }
    }

    override fun onResume() {
        // Only the first resume loads. Later resumes only log the screen.
        if (state.getLoadState() == null) {
            state.setLoadState(LoadState2.Loading)
            loadTimeline(null)
        }
        ga4Tracker.showScreen(GA4Screen.HomeTimelineScreen(titleForTracking))
    }

    override fun onStart() {
        // Skipped while loading or when a new-arrival flag is already showing. If trySend fails,
        // the request is silently dropped.
        if (state.getLoadState() == LoadState2.Loaded && !state.newArrivalAvailable) {
            newArrivalChannel.trySend(Unit)
        }
    }

    fun refresh() {
        state.let {
            val loadState = it.getLoadState()
            // Loading, Refreshing, Error and null all return here. From LoadingNextPage,
            // loadTimeline cancels the next-page job and restarts from the first page.
            if (loadState != LoadState2.Loaded && loadState != LoadState2.LoadingNextPage)
                return
            it.setLoadState(LoadState2.Refreshing)
            it.hasNewArrival.value = false
        }
        loadTimeline(null)
    }
}

/** Mirrors the likes sent from any screen into the listed items. */
internal suspend fun LikeUpdatesLambda(viewModel: TimelineViewModel) {
    // Started from init. Each emitted like state is written into the list by updateItemLike.
    viewModel.useCasePostLikeItems.flow().collect { viewModel.updateItemLike(it.isLiked, it.itemId) }
}

/** Drops the items deleted on another screen from the list. */
internal suspend fun RemoveItemsLambda(viewModel: TimelineViewModel) {
    // Every item with the deleted id is removed. All other event types are ignored.
    viewModel.busEventRepository.events.collect { event ->
        if (event is EditEvent.DeleteItem) viewModel.state.items.removeAll { it.itemId == event.itemId }
    }
}

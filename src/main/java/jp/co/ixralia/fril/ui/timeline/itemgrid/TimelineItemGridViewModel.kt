/*
 * Loads one timeline, chosen by the navigation arguments, into a paged item grid and keeps its
 * load state, header, items and more-pages flag in a mutable UI state. fetchTimeline either
 * replaces the list for the first page or appends to it for a later page, and it cancels any load
 * still running so that only the newest request writes the state. Three collectors, started in
 * init on the background dispatcher, receive this view model. Lifecycle callbacks drive loading:
 * onResume starts the first load once, and onStart asks for the next page.
 */
package jp.co.ixralia.fril.ui.timeline.itemgrid

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import busevent.BusEventRepository
import core.ErrorMapper
import core.LifecycleObserver
import dagger.hilt.android.lifecycle.HiltViewModel
import app.coroutines.AppDispatchers
import eventtracking.EventTracker
import itemgridtask.BusEventCollector
import itemgridtask.LoadMoreCollector
import itemgridtask.NewArrivalCollector
import jp.co.ixralia.fril.ui.timeline.itemgrid.TimelineItemGridUiState.LoadState
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import like.UseCasePostLikeItems
import market.ItemId
import market.PurchaseRouteRepository
import user.UserRegistry
import scheme.FrilSchemeUriRouterRepository
import serverenv.ServerEnvRepository
import timber.log.Timber
import timeline.TimelineKey
import timelinedata.TimelineNewArrivalRepositoryImpl
import timelinedata.TimelineRepositoryImpl
import tracking.Ga4Event
import tracking.Ga4Tracker
import tracking.GoogleAnalyticsTracker
import tracking.KarteTracker

@HiltViewModel
class TimelineItemGridViewModel @Inject constructor(
    private val timelineRepository: TimelineRepositoryImpl,
    private val serverEnvRepository: ServerEnvRepository,
    private val userRegistry: UserRegistry,
    private val eventTracker: EventTracker,
    private val googleAnalyticsTracker: GoogleAnalyticsTracker,
    private val ga4Tracker: Ga4Tracker,
    private val karteTracker: KarteTracker,
    private val useCasePostLikeItems: UseCasePostLikeItems,
    private val purchaseRouteRepository: PurchaseRouteRepository,
    private val frilSchemeUriRouterRepository: FrilSchemeUriRouterRepository,
    private val busEventRepository: BusEventRepository,
    private val timelineNewArrivalRepository: TimelineNewArrivalRepositoryImpl,
    savedStateHandle: SavedStateHandle
) : ViewModel(), LifecycleObserver {

    private val uiState = MutableTimelineItemGridUiState()

    /**
     * A missing "type" argument makes checkNotNull throw IllegalStateException while the view
     * model is being built; title and subtype are optional.
     */
    private val titleForTracking = savedStateHandle.get<String>("title_for_tracking").orEmpty()
    private val timelineType = TimelineKey.Type(checkNotNull(savedStateHandle.get<String>("type")))
    private val subtype = savedStateHandle.get<Int>("subtype_id")?.let { TimelineKey.SubtypeId(it) }

    /**
     * Both channels use the default Channel() with no buffer: send suspends until a receiver takes
     * the element, and trySend succeeds only when a receiver is already waiting.
     */
    private val scope: Channel<TimelineItemGridEvent> = Channel()
    private var loadJob: Job? = null
    private val jobScope: Channel<Unit> = Channel()

    var page: Int = 0
    var isLoading: Boolean = false
    var lastTimelineId: Long? = null
    var hasNextPage: Boolean = false

    init {
        val dispatcher = AppDispatchers.background
        viewModelScope.launch(dispatcher, block = LoadMoreCollector(this))
        viewModelScope.launch(dispatcher, block = BusEventCollector(this))
        viewModelScope.launch(dispatcher, block = NewArrivalCollector(this))
    }

    fun fetchTimeline(lastId: Long?) {
        // Cancelling the previous job makes the last call win, so a late response from an older
        // request cannot overwrite the list.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val subtypeProp = subtype
            // A null cursor means a fresh load. For example, fetchTimeline(null) replaces the
            // header and items, while fetchTimeline(42) appends the next page to the current
            // items.
            val isFirstPage = lastId == null

            if (subtypeProp != null) {
                timelineRepository.fetchWithSubtype(timelineType, subtypeProp.id, lastId, page)
            } else {
                timelineRepository.fetch(timelineType, lastId, page)
            }.onSuccess { timelineResult ->
                // 一覧の値を設定する
                lastTimelineId = lastId
                if (isFirstPage) {
                    uiState.header.value = timelineResult.header
                    uiState.items.clear()
                    uiState.items.addAll(timelineResult.items)
                } else {
                    uiState.items.addAll(timelineResult.items)
                }
                // If the response has no paging data, hasMore becomes false and the grid stops
                // paging.
                uiState.hasMore.value = timelineResult.paging?.hasNext == true
                uiState.loadState = LoadState.Loaded
            }.onFailure { error ->
                // エラーが発生した場合
                with(uiState) {
                    // With nothing on screen, the failure shows as the Error state. With items
                    // already shown, they stay visible and the error is sent as a one-off event
                    // instead; send suspends until that event is collected.
                    loadState = if (items.isEmpty()) {
                        LoadState.Error
                    } else {
                        scope.send(TimelineItemGridEvent.ShowError(ErrorMapper.toErrorInfo(error)))
                        LoadState.Loaded
                    }
                }
                Timber.d(error, "Failed to fetch the timeline for [%s]", timelineType)
            }
            // This line is reached only if the job was not cancelled first.
            loadJob = null
        }
    }

    fun refresh() {
        val loadState = uiState.loadState
        // A refresh is allowed only from Loaded or LoadingNextPage. From null, Loading, Refreshing
        // or Error it does nothing, so a refresh cannot overlap the first load or another refresh.
        if (loadState == LoadState.Loaded || loadState == LoadState.LoadingNextPage) {
            uiState.loadState = LoadState.Refreshing
            uiState.hasNewArrival.value = false
            fetchTimeline(null)
        }
    }

    fun loadNextPage() {
        with(uiState) {
            if (loadState == LoadState.Loaded && !isAtEnd()) {
                // If no receiver is waiting on jobScope, the request is dropped, not queued, so
                // repeated calls cannot pile up page loads.
                jobScope.trySend(Unit)
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
        onResume()
    }

    override fun onStart(owner: LifecycleOwner) {
        // On first display onStart comes before onResume, so loadState is still null and this call
        // does nothing; later starts ask for the next page only from the Loaded state.
        loadNextPage()
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    fun updateLikeState(
        isLiked: Boolean,
        likeId: Long
    ) {
        val items = uiState.items
        val size = items.size
        // Every item with a matching id is updated, including duplicates. Each change replaces the
        // element with a copy instead of mutating it, so the list records a set operation, and
        // items already in the requested state are left alone.
        for (index in 0 until size) {
            val item = items[index]
            if (item.id == ItemId(likeId) && item.isLiked != isLiked) {
                items[index] = item.copy(isLiked = isLiked)
            }
        }
    }

    override fun onResume() {
        // A null loadState means this grid has never loaded, so the first resume starts the
        // initial fetch and later resumes skip it. The screen view is sent to GA4 on every resume.
        if (uiState.loadState == null) {
            uiState.loadState = LoadState.Loading
            fetchTimeline(null)
        }

        ga4Tracker.send(
            Ga4Event.Screen(titleForTracking)
        )
    }
}

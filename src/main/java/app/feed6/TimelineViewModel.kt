/*
 * Loads the home timeline page by page, with banners and liked items on the first page, and
 * reports views and clicks to analytics. loadPage cancels any running load and runs loadTimeline,
 * which fetches a page and filters its items on the background dispatcher. Pages are held back,
 * each one starting the next load, until at least 80 items are gathered or the state reports no
 * more pages; then the list is shown, highlighted items are picked and the held-back pages are
 * tracked. sessionUuid and the per-page maps are reset on every first-page load, and pageLabel and
 * trackItemImpression later read them to match a list index to its page.
 */
package app.feed6

import analytics.HomeTimelineItemClick
import analytics.HomeTimelineLikeClick
import analytics.TrackingParameters
import analytics.GA4Screen
import analytics.SearchResultListener
import analytics.Tracker
import analytics.TrackingCallback
import analytics.Analytics
import analytics.PlainEvent
import analytics.setTo
import editevents.EventSink
import app.common2.ErrorMessages
import app.common2.eventChannel
import app.common2.LifecycleAwareObserver
import app.coroutines.AppDispatchers
import app.host.config.ServerEnvHeaderProvider
import app.deeplink.UriRouter
import app.items2.LikedItemsFetcher
import app.listing.ListingTab
import app.listing.Timeline
import app.listing.TimelineBannerController
import app.playback.PlaybackEventListener
import app.postlike.PostLikeTracker
import app.home.TimelineRepository
import user.UserRegistry
import app.feed5.LoadState2
import timber.log.Timber
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException

/**
 * savedStateHandle is read only once, for trackingTitle; the other constructor arguments are kept
 * as fields.
 */
class TimelineViewModel(internal val serverEnvRepository: ServerEnvHeaderProvider, 
    private val userRegistry: UserRegistry, 
    private val timelineHomeRepository: TimelineRepository, 
    private val likedItemRepository: LikedItemsFetcher, 
    internal val useCasePostLikeItems: PostLikeTracker, 
    internal val busEventRepository: EventSink, 
    internal val frilSchemeUriRouterRepository: UriRouter, 
    private val rakumaRatTracker: SearchResultListener, 
    internal val googleAnalyticsTracker: TrackingCallback, 
    internal val karteTracker: Tracker, 
    internal val eventTracker: PlaybackEventListener, 
    internal val ga4Tracker: Analytics, 
    internal val karteBannerRepository: TimelineBannerController, 
    savedStateHandle: SavedStateHandle) : ViewModel(), LifecycleAwareObserver {
    
    companion object {
        private val defaultTabType = ListingTab.Type.Recommend
        const val RECOMMEND_TAB = "recommend"
    }

    /**
     * Empty when the saved state has no "title_for_tracking"; it is passed to the click events.
     */
    internal val trackingTitle = savedStateHandle.get<String>("title_for_tracking") ?: ""
    /**
     * Holds the running page load so that loadPage can cancel it before starting another.
     */
    private var currentJob: Job? = null
    /**
     * Number of unsold items with a non-empty rtg in the last shown list, counted before the cap
     * of 20; trackHomeTabView reports it.
     */
    private var highlightedItemCount = 0
    internal var pageNumber = 1
    internal val uiState = HomeBannerState()
    /**
     * Non-null from the start of a first-page load until the gathered items are shown, collecting
     * the items of held-back pages; on error, non-null means nothing has been shown yet.
     */
    private var pendingTimelineItems:ArrayList<Timeline.Item>? = null
    /**
     * Emptied on each first-page load, before FilterNewItemsJob runs for that page.
     */
    internal val seenKeys = HashSet<Long>()
    /**
     * Maps each page to the cumulative item count up to and including it, e.g. {1=30, 2=60, 3=85};
     * trackItemImpression walks it from page 1 upward, so its keys must run contiguously from 1.
     */
    private val pageOffsets = LinkedHashMap<Int, Int>()
    /**
     * Pages loaded while items were still being gathered, kept in insertion order so their view
     * tracking is sent in page order once the list is shown.
     */
    private val pendingPages = LinkedHashMap<Int, Pair<Timeline, List<Timeline.Item>>>()
    /**
     * Placement of each loaded page, possibly null; pageLabel reads it.
     */
    private val pageNames = LinkedHashMap<Int, String?>()
    /**
     * Replaced by a new random UUID on each first-page load and sent as screen_gp1 and in the
     * click events.
     */
    private var sessionUuid = ""
    internal val eventChannel = eventChannel<FeedAction>()

    /**
     * Four jobs run for the life of the view model in viewModelScope; only CollectUpdatesJob runs
     * on the background dispatcher.
     */
    init {
        viewModelScope.launch {
            CollectRemovedItemsJob(this@TimelineViewModel).run()
        }

        
        viewModelScope.launch(AppDispatchers.background) {
            CollectUpdatesJob(this@TimelineViewModel).run()
        }

        viewModelScope.launch {
            LoadBannersJob(this@TimelineViewModel).run()
        }

        
        viewModelScope.launch {
            LoadSmallBannersJob(this@TimelineViewModel).run()
        }
    }

    override fun onResume(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnResume(this, owner)

    override fun onStart() {
    }

    /**
     * The first resume, with no state yet, starts a refreshing load of page 1, and the end of that
     * load tracks the tab view; later resumes track it directly.
     */
    override fun onResume() {
        if (uiState.state == null) {
            uiState.state = LoadState2.Loading
            loadPage(page = 1, refresh = true)
        } else {           
            trackHomeTabView()
        }
              
    } 
    
    
    /**
     * Only one load runs at a time: the previous job is cancelled, and the new job replaces it in
     * currentJob.
     */
    fun loadPage(page:Int, refresh:Boolean) {
        currentJob?.cancel()
        currentJob = viewModelScope.launch {
            loadTimeline(page, refresh)
        }
    }



    /**
     * タイムラインバナーを含むホームの表示をロードする
     */
    private suspend fun loadTimeline(page:Int, refresh:Boolean) {

        // runCatching around coroutineScope turns a failure of any fetch into the throwable
        // handled below; a failing async block also cancels its siblings.
        val throwable = runCatching {
            coroutineScope {

                // Load items for the current page.
                val pageItems = async {
                    timelineHomeRepository.fetchTimeline(page).getOrThrow()
                }

                val timeline: Timeline
                val newItems: List<Timeline.Item>

                // For the first page, also load banners.
                if (page == 1) {
                    sessionUuid = UUID.randomUUID().toString()
                    pendingTimelineItems = arrayListOf()

                    // Load banners
                    val banners = async {
                        timelineHomeRepository.fetchHome().getOrThrow()
                    }

                    // Load liked items.
                    val unsoldLikedItems = likedItemRepository.fetchUnsoldLikedItemsPage(20).getOrThrow()

                    timeline = pageItems.await()

                    // Store fetched banners and liked items.
                    val homeBanners = banners.await()
                    uiState.bigAdminBanners = homeBanners.bigBanners
                    uiState.smallAdminBanners = homeBanners.smallBanners
                    uiState.likedItems.value = unsoldLikedItems

                    // A first page starts a new session.
                    seenKeys.clear()
                    pendingPages.clear()
                    pageOffsets.clear()
                    pageNames.clear()

                    newItems = withContext(AppDispatchers.background) {
                        FilterNewItemsJob(timeline.items, this@TimelineViewModel).run()
                    }
                } else {
                    timeline = pageItems.await()
                    newItems = withContext(AppDispatchers.background) {
                        FilterNewItemsJob(timeline.items, this@TimelineViewModel).run()
                    }
                }

                // Cumulative item count up to and including this page.
                val pending = pendingTimelineItems
                // Before anything is shown, the count continues from the held-back items; after
                // that, from the displayed list. For example, 60 held-back items plus 25 new ones
                // give an itemCount of 85.
                val previousCount = if (pending != null) pending.size else uiState.timelineItems.size
                val itemCount = newItems.size + previousCount
                pageOffsets[page] = itemCount
                pageNames[page] = timeline.placement

                pageNumber = page
                var highlightCount = 0
                val hasNext = timeline.paging?.hasNext == true
                uiState.morePages.value = hasNext

                // Show the collected pages once there are at least 80 items or no more pages.
                if ((itemCount >= 80 && newItems.isNotEmpty()) || !uiState.hasMorePages) {
                    val pendingItems = pendingTimelineItems
                    if (pendingItems != null) {
                        uiState.timelineItems.clear()
                        uiState.timelineItems.addAll(pendingItems + newItems)
                        // Walks the whole list: every unsold item with a non-empty rtg is counted,
                        // only the first 20 are kept, and if fewer than 4 are kept an empty list
                        // is published.
                        val highlighted = ArrayList<Timeline.Item>()
                        var highlightedList: List<Timeline.Item> = highlighted
                        for (item in uiState.timelineItems) {
                            if (!item.soldOut) {
                                val label = item.rtg
                                if (!label.isNullOrEmpty()) {
                                    highlightCount++
                                    if (highlighted.size < 20) {
                                        highlighted.add(item)
                                    }
                                }
                            }
                        }
                        highlightedItemCount = highlightCount
                        if (highlighted.size < 4) {
                            highlightedList = emptyList()
                        }
                        uiState.highlightedItems.value = highlightedList
                        pendingTimelineItems = null
                    } else {
                        // Once the first batch is shown, later pages are appended directly.
                        uiState.timelineItems.addAll(newItems)
                    }

                    // Track the pages that were held back before this one.
                    if (pendingPages.isNotEmpty()) {
                        for ((pendingPage, pageData) in pendingPages) {
                            trackTimelineView(pendingPage, pageData.first, pageData.second)
                        }
                        pendingPages.clear()
                    }
                    trackTimelineView(page, timeline, newItems)
                    uiState.state = LoadState2.Loaded
                    // Leaves the scope so that the hold-back steps below don't run.
                    return@coroutineScope
                }

                // Not enough items yet: hold this page back and load the next one.
                pendingPages[page] = timeline to newItems
                // After the list has been shown, pendingTimelineItems is null and this adds
                // nothing.
                pendingTimelineItems?.addAll(newItems)
                // This call cancels the job that is running this code and launches the next page
                // in a new job stored in currentJob.
                loadPage(pageNumber + 1, refresh)
            }
        }.exceptionOrNull()

        if (throwable != null) {
            // Cancellation, for example by loadPage or by clearing the view model, is rethrown, so
            // it is never reported as an error.
            if (throwable is CancellationException) {
                throw throwable
            }
            Timber.e(throwable)
            val errorMessage = ErrorMessages.toUiError(throwable)
            if (pendingTimelineItems != null) {
                // Nothing has been shown yet.
                uiState.state = LoadState2.Error
            } else {
                // Keep the loaded items and report the error.
                uiState.state = LoadState2.Loaded
                eventChannel.trySend(FeedAction.ShowError(errorMessage))
            }
        }
        // A refreshing load reports the tab view once it ends here.
        currentJob = null
        if (refresh) {
            trackHomeTabView()
        }

    }
    
    /**
     * The result listener is called only when the timeline has a non-empty url and the page has
     * new items; the GA4 event is always sent, with an empty url if there is none.
     */
    fun trackTimelineView(page:Int, timeline:Timeline, newItems:List<Timeline.Item>) {
        
        if (timeline.url?.isNotEmpty() == true && !newItems.isEmpty()) {
            val userId = userRegistry.userId
            val accountId = userRegistry.accountId
            rakumaRatTracker.onResult(TrackingParameters.TimelineParameters(userId, accountId, timeline, newItems, page))
        }
        
        val timelineUUID = sessionUuid
        val pageLabel = pageLabel(page)
        val itemCount = newItems.size
        val itemCountText = itemCount.toString()
        val url = timeline.url ?: ""
        val screenGp3 = pageLabel
        
        val value = "screen_gp4" setTo itemCountText

        ga4Tracker.trackEvent(PlainEvent("view_home_timeline", "view_content", 
            listOf("screen_gp1" setTo timelineUUID, "screen_gp2" setTo url, "screen_gp3" setTo screenGp3, value),
            screenName = "ホーム", contentGroup = "ホーム"))
    }  
    
    fun trackHomeTabView() {
        // screen_gp1 carries highlightedItemCount, which stays 0 until a first batch is shown.
        val labels = listOf("timeline_tab_name" setTo "おすすめ", "screen_gp1" setTo highlightedItemCount.toString())
        ga4Tracker.showScreen(GA4Screen.HistoryScreen("home", "ホーム", "ホーム", labels))
    }
    
    /**
     * Replaces in place every entry with this itemId whose liked flag differs, so duplicates are
     * all updated and entries that already match are left alone.
     */
    fun updateLikeState(liked:Boolean, itemId:Long) {
        val items = uiState.timelineItems
        items.indices.forEach { index ->
            val item = items[index]
            if (item.itemId == itemId && item.liked != liked) {
                items[index] = Timeline.Item.withLiked(item, liked)
            }
        }
    }
    
    /**
     * Example for the last branch: if pages 1 and 2 have non-null placements and page 3 has none,
     * page 3 is labelled "1". The count covers all recorded pages, later ones included, and a page
     * with no recorded placement also falls into that branch.
     */
    fun pageLabel(page: Int): String {
        return when (val placement = pageNames[page]) {
            Timeline.FeedPlacement.FEEDS_APP.value, Timeline.FeedPlacement.FEEDS_PRE_PAGING_APP.value -> {
                "N/A"
            }

            Timeline.FeedPlacement.FEED_PAGING_APP.value -> {
                (page - 1).toString()
            }

            else -> {
                // Pages that have a placement are not counted.
                (page - pageNames.values.count { it != null }).toString()
            }
        }
    }
    
    /**
     * Example with offsets {1=30, 2=60, 3=85}: index 45 belongs to page 2 and is sent as position
     * 46, while an index of 85 or more sends nothing. isItemClick selects between the item-click
     * event and the like-click event.
     */
    fun trackItemImpression(index:Int, item:Timeline.Item, isItemClick:Boolean) {
        // The first page whose cumulative item count is past the index holds the item.
        for (page in 1..pageOffsets.size) {
            val offset = pageOffsets[page]
            if (offset != null && index < offset) {
                val placement = pageNames[page]
                if (isItemClick) {
                    ga4Tracker.trackEvent(HomeTimelineItemClick(item, index + 1, trackingTitle, sessionUuid, placement, pageLabel(page)))
                } else {
                    ga4Tracker.trackEvent(HomeTimelineLikeClick(item, index + 1, trackingTitle, sessionUuid, placement, pageLabel(page)))
                }
                return
            }
        }
    }
}

/*
 * Loads the recommendation timeline page by page, publishes the items into the view state and
 * reports page, item and tab views to analytics. The first resume calls loadPage(1), which fetches
 * the top sections, liked items and page 1 together, then keeps requesting the next page until
 * enough new items have built up. The accumulated items are then published in one step. Later
 * pages are appended directly. visitedItemKeys, pageOffsets and pageKeys are rebuilt on each
 * page-1 load and are then read by trackItemEvent and pageLabel, so page 1 must finish before item
 * positions can be mapped to pages.
 */
package jp.co.ixralia.fril.ui.timeline.recommendation

import analytics.EventTracker
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bus.BusEventRepository
import common.ErrorMapper
import common.ScreenLifecycleObserver
import coroutine.runInScope
import app.coroutines.AppDispatchers
import domain.ItemId
import domain.PurchaseRouteRepository
import env.ServerEnvRepository
import home.TimelineHomeRepository
import likeditems.LikedItemRepository
import logging.ErrorLogger
import scheme.FrilSchemeUriRouterRepository
import timeline.KarteBannerRepository
import timeline.TimelinePage
import timeline.TimelinePage.TimelineItem
import timeline.TimelinePage.TimelineTab
import tracking.GA4Tracker
import tracking.Ga4CustomEvent
import tracking.Ga4ScreenViewEvent
import tracking.Ga4SelectItemEvent
import tracking.Ga4ViewItemEvent
import tracking.GoogleAnalyticsTracker
import tracking.KarteTracker
import tracking.RakumaRatTracker
import tracking.RatEvent
import tracking.TrackingParam
import usecase.UseCasePostLikeItems
import user.UserRegistry
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException

class TimelineRecommendViewModel(
    private val serverEnvRepository: ServerEnvRepository,
    private val userRegistry: UserRegistry,
    private val timelineHomeRepository: TimelineHomeRepository,
    private val likedItemRepository: LikedItemRepository,
    private val useCasePostLikeItems: UseCasePostLikeItems,
    private val purchaseRouteRepository: PurchaseRouteRepository,
    private val busEventRepository: BusEventRepository,
    private val frilSchemeUriRouterRepository: FrilSchemeUriRouterRepository,
    private val rakumaRatTracker: RakumaRatTracker,
    private val googleAnalyticsTracker: GoogleAnalyticsTracker,
    private val karteTracker: KarteTracker,
    private val eventTracker: EventTracker,
    private val ga4Tracker: GA4Tracker,
    private val karteBannerRepository: KarteBannerRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ScreenLifecycleObserver {

    private val viewState = TimelineRecommendViewState()
    /**
     * Passed to the GA4 item events as the screen title; empty when the saved state has no
     * "title_for_tracking" entry.
     */
    private val title: String = savedStateHandle.get<String>("title_for_tracking") ?: ""
    /**
     * Refers to the load in progress; each loadPage call cancels the previous one before
     * launching.
     */
    private var loadJob: Job? = null
    /**
     * Receives ShowError events, sent only for failures after the first batch has been published.
     */
    private val errorEvents = Channel<TimelineRecommendEvent>()
    /**
     * The last page whose result was handled; the chained load asks for currentPage + 1.
     */
    private var currentPage = 1
    /**
     * Count of published items that are not hidden and have a non-empty k, set when the first
     * batch is published and reported by trackTabView.
     */
    private var visibleItemCount = 0
    /**
     * Non-null only from the start of a page-1 load until its batch is published; while non-null,
     * pages are collected here instead of being appended to viewState.items, and failures become a
     * screen-level error.
     */
    private var pendingItems: MutableList<TimelineItem>? = null
    /**
     * Maps a page number to the cumulative item count after that page, e.g. 30 new items on page 1
     * and 25 on page 2 give {1: 30, 2: 55}.
     */
    private val pageOffsets = linkedMapOf<Int, Int>()
    private val pageKeys = linkedMapOf<Int, String?>()
    private var sessionUuid: String = ""
    /**
     * Ids already taken into the timeline since the last page-1 load, so an item repeated on a
     * later page is dropped.
     */
    private val visitedItemKeys = HashSet<ItemId>()
    /**
     * Pages fetched before the first batch was published, whose page views are held back until
     * publication; insertion order keeps them in page order.
     */
    private val pendingPages = linkedMapOf<Int, Pair<TimelinePage, List<TimelineItem>>>()

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {

    }

    /**
     * Only resume is forwarded; the other lifecycle callbacks do nothing.
     */
    override fun onResume(owner: LifecycleOwner) {
        onResume()
    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {

    }

    init {
        viewModelScope.launch {
            observeUserEvents()
        }
        // Runs on the IO dispatcher; the other three run on the view model scope's default
        // dispatcher.
        viewModelScope.launch(AppDispatchers.io) {
            observeTrackingEvents()
        }
        viewModelScope.launch {
            observeBannerEvents()
        }
        viewModelScope.launch {
            observePinVerification()
        }
    }

    override fun onResume() {
        // A null load state means nothing has been requested yet; later resumes only record a tab
        // view.
        if (viewState.loadState == null) {
            viewState.loadState = TimelineRecommendState.LoadState.Loading
            loadPage(1, true)
        } else {
            trackTabView()
        }
    }

    /**
     * Example: page 1 yields 30 new items, which is below 80, so they are held and page 2 is
     * requested; page 2 yields 55 for a total of 85, so all 85 items are published together.
     */
    private fun loadPage(page: Int, alsoTrackTabView: Boolean) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            runCatching {
                runInScope {
                    // Started before the branch, so on page 1 this request runs alongside the top
                    // and liked-items requests.
                    val pageDeferred = async { timelineHomeRepository.fetchPage(page).getOrThrow() }
                    val timelinePage: TimelinePage
                    val timelineItems: List<TimelineItem>
                    if (page == 1) {
                        // Each page-1 load starts a new session id, which is sent as screen_gp1
                        // and with every item event.
                        sessionUuid = UUID.randomUUID().toString()
                        pendingItems = mutableListOf()
                        val topDeferred = async { timelineHomeRepository.fetchTop().getOrThrow() }
                        val likedItems = likedItemRepository.fetchLikedItems(20).getOrThrow()
                        timelinePage = pageDeferred.await()
                        val top = topDeferred.await()
                        viewState.firstSection = top.firstSection
                        viewState.secondSection = top.secondSection
                        viewState.likedItems = likedItems
                        // Cleared only after all three requests succeed, so a failed reload leaves
                        // the previous page bookkeeping in place; clearing before filtering lets a
                        // reload show the same items again.
                        visitedItemKeys.clear()
                        pendingPages.clear()
                        pageOffsets.clear()
                        pageKeys.clear()
                        timelineItems = filterNewItems(timelinePage.items)
                    } else {
                        timelinePage = pageDeferred.await()
                        timelineItems = filterNewItems(timelinePage.items)
                    }
                    // Items already collected: the pending list during accumulation, otherwise the
                    // published list.
                    val totalItemsCountBeforeAppending = pendingItems?.size ?: viewState.items.size

                    val totalItemsCount = timelineItems.size + totalItemsCountBeforeAppending
                    pageOffsets[page] = totalItemsCount
                    pageKeys[page] = timelinePage.k
                    currentPage = page
                    // Without a banner, hasMore is false.
                    viewState.hasMore = timelinePage.banner?.flag ?: false

                    // Pages are collected until enough items exist or no further page can be loaded.
                    if (totalItemsCount >= 80 && timelineItems.isNotEmpty() || !viewState.canLoadMore()) {
                        // Because && binds tighter than ||, a page that added no new items never
                        // publishes on its own unless no further page can be loaded.
                        val pending = pendingItems
                        // During the first batch, the list is replaced wholesale; afterwards, new
                        // items are simply appended.
                        if (pending != null) {
                            viewState.items.clear()
                            viewState.items.addAll(pending + timelineItems)
                            // Counts the visible keyed items and takes the first 20 of them as
                            // featured items; fewer than 4 leave the featured list empty.
                            var keyedItemCount = 0
                            val featuredItems = ArrayList<TimelineItem>()
                            for (item in viewState.items) {
                                if (!item.isHidden && !item.k.isNullOrEmpty()) {
                                    keyedItemCount++
                                    if (featuredItems.size < 20) {
                                        featuredItems.add(item)
                                    }
                                }
                            }
                            visibleItemCount = keyedItemCount
                            viewState.featuredItems = if (featuredItems.size < 4) emptyList() else featuredItems
                            pendingItems = null
                        } else {
                            viewState.items.addAll(timelineItems)
                        }
                        // Held-back page views are sent first, so analytics sees the pages in the
                        // order they were fetched.
                        if (pendingPages.isNotEmpty()) {
                            pendingPages.forEach {
                                trackPageView(it.key, it.value.first, it.value.second)
                            }
                            pendingPages.clear()
                        }
                        trackPageView(page, timelinePage, timelineItems)
                        viewState.loadState = TimelineRecommendState.LoadState.Loaded
                        return@runInScope
                    }

                    // Not enough items yet, so this page's view is held back, its items are added
                    // to the pending list and the next page is requested.
                    pendingPages[page] = Pair(timelinePage, timelineItems)
                    pendingItems?.addAll(timelineItems)
                    loadPage(currentPage + 1, alsoTrackTabView = alsoTrackTabView)
                }
            }.onFailure { cause ->
                if (cause is CancellationException) {
                    throw cause
                }
                ErrorLogger.log(cause)
                val error = ErrorMapper.map(cause)
                // Before the first batch is published, the whole screen shows an error; after it,
                // loaded items stay and only a ShowError event is sent.
                if (pendingItems != null) {
                    viewState.loadState = TimelineRecommendState.LoadState.Error
                } else {
                    viewState.loadState = TimelineRecommendState.LoadState.Loaded
                    errorEvents.trySend(TimelineRecommendEvent.ShowError(error))
                }
            }
            loadJob = null

            // Runs after success or failure, so the tab view is recorded after the load has been
            // handled.
            if (alsoTrackTabView) {
                trackTabView()
            }
        }
    }

    private suspend fun filterNewItems(items: List<TimelineItem>): List<TimelineItem> =
        withContext(AppDispatchers.io) {
            // HashSet.add returns false for an id already present, so only the first occurrence is
            // kept, including repeats within the same page.
            items.filter { visitedItemKeys.add(it.id) }
        }

    /**
     * Finds the first page whose cumulative offset exceeds the zero-based position and reports the
     * position one-based. With offsets {1: 30, 2: 55}, position 40 maps to page 2 as index 41.
     * Positions at or past the last offset send nothing.
     */
    fun trackItemEvent(position: Int, item: TimelineItem, selected: Boolean) {
        val pageCount = pageOffsets.size
        for (page in 1..pageCount) {
            val offset = pageOffsets[page]
            if (offset != null && position < offset) {
                val pageKey = pageKeys[page]
                if (selected) {
                    ga4Tracker.trackEvent(
                        Ga4SelectItemEvent(item, position + 1, title, sessionUuid, pageKey, pageLabel(page)),
                    )
                } else {
                    ga4Tracker.trackEvent(
                        Ga4ViewItemEvent(item, position + 1, title, sessionUuid, pageKey, pageLabel(page)),
                    )
                }
                return
            }
        }
    }

    /**
     * The RAT page view is sent only when the page has a non-empty key and at least one new item;
     * the GA4 view_home_timeline event is always sent, with a missing key sent as an empty string.
     */
    private fun trackPageView(
        page: Int,
        timelinePage: TimelinePage,
        timelineItems: List<TimelineItem>,
    ) {
        val pageKey = timelinePage.k
        if (!pageKey.isNullOrEmpty() && timelineItems.isNotEmpty()) {
            val userId = userRegistry.userId()
            val userName = userRegistry.userName()
            val event = RatEvent.TimelinePageView(userId, userName, timelinePage, timelineItems, page)
            rakumaRatTracker.track(event)
        }
        val gp1 = sessionUuid
        val gp3 = pageLabel(page)
        val gp4 = timelineItems.size.toString()
        val gp2 = timelinePage.k
        val params = listOf(
            TrackingParam.StringValue("screen_gp1", gp1),
            TrackingParam.StringValue("screen_gp2", gp2 ?: ""),
            TrackingParam.StringValue("screen_gp3", gp3),
            TrackingParam.StringValue("screen_gp4", gp4),
        )
        ga4Tracker.trackEvent(
            Ga4CustomEvent(
                "view_home_timeline",
                "view_content",
                params,
                screenName = "ホーム",
                screenClass = "ホーム",
            ),
        )

    }

    /**
     * Keys of the two feed tabs give "N/A", and the paging tab gives page - 1.
     */
    private fun pageLabel(page: Int): String {
        val key = pageKeys[page]
        return when (key) {
            TimelineTab.FEEDS_APP.key(), TimelineTab.FEEDS_PRE_PAGING_APP.key() -> {
                "N/A"
            }

            TimelineTab.FEED_PAGING_APP.key() -> {
                (page - 1).toString()
            }

            else -> {
                // Pages that reported a key are not counted in the label.
                val filledPages = pageKeys.count { value -> value.value != null }
                (page - filledPages).toString()
            }
        }
    }

    private fun trackTabView() {
        // Stays 0 until the first batch has been published.
        val currentVisibleItemCount = visibleItemCount
        val params = listOf(
            TrackingParam.StringValue("timeline_tab_name", "おすすめ"),
            TrackingParam.StringValue("screen_gp1", "$currentVisibleItemCount"),
        )
        ga4Tracker.trackScreenView(
            Ga4ScreenViewEvent.Custom(
                "home",
                "ホーム",
                "ホーム",
                params,
            ),
        )
    }

    private fun updateLikeState(
        liked: Boolean,
        itemId: ItemId,
    ) {
        // Updates entries in place by index, so the list size is unchanged; only entries whose
        // like flag differs are replaced with a copy.
        val items = viewState.items
        val size = items.size
        for (index in 0 until size) {
            val item = items[index]
            if (item.id == itemId && item.liked != liked) {
                items[index] = item.copy(liked = liked)
            }
        }
    }

    private suspend fun observeUserEvents() {

    }

    private suspend fun observeTrackingEvents() {

    }

    private suspend fun observeBannerEvents() {

    }

    private suspend fun observePinVerification() {

    }

    companion object {
        const val SCREEN_NAME = "recommend"
    }
}

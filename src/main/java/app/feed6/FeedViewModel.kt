package app.feed6

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common2.toUiError
import app.home.TimelineFetcher
import app.itemdetail.ItemId
import app.listing.Timeline
import app.postlike.PostLikeMapper
import app.postlike.PostLikeTracker
import jp.co.ixralia.fril.ui.timeline.recommendation.TimelineRecommendationScreenEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import sell.PostLikeItemRequestParam
import user.UserRegistry

/**
 * The home tab's recommend feed: pages of the "recommend" timeline, refreshed by pull and
 * continued at the list's end; likes post through [useCasePostLikeItems].
 */
class FeedViewModel(
    private val timelineRepository: TimelineFetcher,
    private val userRegistry: UserRegistry,
    private val useCasePostLikeItems: PostLikeTracker,
) : ViewModel(), DefaultLifecycleObserver {

    val state = FeedState()
    private val effects = Channel<TimelineRecommendationScreenEvent>(Channel.UNLIMITED)
    val effect: Flow<TimelineRecommendationScreenEvent> = effects.receiveAsFlow()
    private var loadJob: Job? = null

    init {
        // Likes posted from any screen show here too.
        viewModelScope.launch { useCasePostLikeItems.flow().collect { updateLike(it.itemId, it.isLiked) } }
    }

    /** The first start loads the first page. */
    override fun onStart(owner: LifecycleOwner) {
        if (state.status == null) load(FeedStatus.Loading)
    }

    fun onEvent(event: FeedEvent) {
        when (event) {
            is FeedEvent.ItemClicked -> openItem(event.index, event.item)
            is FeedEvent.BrandClicked -> openItem(event.index, event.item)
            is FeedEvent.ShopClicked -> openItem(event.index, event.item)
            is FeedEvent.TagClicked -> openItem(event.index, event.item)
            is FeedEvent.ItemLiked -> like(event.item, event.liked)
            FeedEvent.HeaderClicked -> effects.trySend(TimelineRecommendationScreenEvent.OpenLikedItemList)
            FeedEvent.Retry -> load(FeedStatus.Loading)
            FeedEvent.ScrolledToTop -> state.scrollToTopRequested = true
            is FeedEvent.ItemShown -> Unit
        }
    }

    fun onRefresh() = load(FeedStatus.Refreshing)

    fun onScrollToTopEnd() {
        state.scrollToTopRequested = false
    }

    /** The next page, once the current load has ended and the timeline has one. */
    fun onReachedBottom() {
        if (state.status == FeedStatus.Loaded && state.hasNextPage) load(FeedStatus.LoadingMore)
    }

    private fun openItem(index: Int, item: Timeline.Item) {
        effects.trySend(TimelineRecommendationScreenEvent.OpenItemDetail(item.itemId, item.imageUrl, "recommend_${index + 1}"))
    }

    /**
     * Loading and Refreshing ask for the first page and replace the list; LoadingMore asks for the
     * items older than the last one shown.
     */
    private fun load(status: FeedStatus) {
        loadJob?.cancel()
        val more = status == FeedStatus.LoadingMore
        state.status = status
        loadJob = viewModelScope.launch {
            val cursor = if (more) state.items.lastOrNull()?.timelineId else null
            timelineRepository.fetchTimelinePage(TYPE, cursor, PAGE_SIZE)
                .onSuccess { timeline ->
                    if (!more) state.items.clear()
                    state.items.addAll(timeline.items)
                    state.hasNextPage = timeline.paging?.hasNext ?: false
                    state.status = FeedStatus.Loaded
                }
                .onFailure { e ->
                    // With items on screen they stay; the failure shows as a toast.
                    if (state.items.isEmpty()) {
                        state.status = FeedStatus.Failed
                    } else {
                        state.status = FeedStatus.Loaded
                        effects.trySend(TimelineRecommendationScreenEvent.ShowToast(toUiError(e)))
                    }
                }
        }
    }

    /** Guests go to registration; the like shows at once and goes back if the request fails. */
    private fun like(item: Timeline.Item, liked: Boolean) {
        if (item.liked == liked) return
        if (!userRegistry.isLoggedIn) {
            effects.trySend(TimelineRecommendationScreenEvent.OpenRegistration)
            return
        }
        updateLike(ItemId(item.itemId), liked)
        viewModelScope.launch {
            useCasePostLikeItems.like(
                PostLikeItemRequestParam(isLiked = item.liked, likeCount = item.likeCount, trackableItem = item),
                null, PostLikeMapper.ErrorMapper
            ).onFailure { e ->
                updateLike(ItemId(item.itemId), item.liked)
                effects.trySend(TimelineRecommendationScreenEvent.ShowAlertDialog(toUiError(e)))
            }
        }
    }

    private fun updateLike(itemId: ItemId, liked: Boolean) {
        val items = state.items
        for (i in items.indices) {
            if (ItemId(items[i].itemId) == itemId && items[i].liked != liked) items[i] = Timeline.Item.withLiked(items[i], liked)
        }
    }

    companion object {
        const val TYPE = "recommend"
        const val PAGE_SIZE = 30
    }
}

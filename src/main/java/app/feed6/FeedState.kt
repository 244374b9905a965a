package app.feed6

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.listing.Timeline

/** Where the recommend feed's load stands; no status yet means nothing was asked for. */
enum class FeedStatus { Loading, Loaded, Refreshing, LoadingMore, Failed }

/** What the recommend feed shows: its load status, its items, and whether a scroll to top is due. */
class FeedState {
    var status: FeedStatus? by mutableStateOf(null)
    val items = mutableStateListOf<Timeline.Item>()
    var hasNextPage: Boolean by mutableStateOf(false)
    var scrollToTopRequested: Boolean by mutableStateOf(false)
}

/** What the user does on the recommend feed. */
sealed interface FeedEvent {
    data class ItemShown(val item: Timeline.Item) : FeedEvent
    data class ItemClicked(val index: Int, val item: Timeline.Item) : FeedEvent
    data object HeaderClicked : FeedEvent
    data class ItemLiked(val item: Timeline.Item, val liked: Boolean) : FeedEvent
    data class BrandClicked(val index: Int, val item: Timeline.Item) : FeedEvent
    data class ShopClicked(val index: Int, val item: Timeline.Item) : FeedEvent
    data class TagClicked(val index: Int, val item: Timeline.Item, val tag: String) : FeedEvent
    data object Retry : FeedEvent
    data object ScrolledToTop : FeedEvent
}

package app.feed

import androidx.compose.foundation.lazy.LazyListState

/** A page's list scroll state, kept by its screen so the page keeps its place off screen. */
class ListStateHolder(val listState: LazyListState)

/** Scrolls the held list to the top each time the channel asks for it. */
suspend fun PullEventChannel.load(holder: ListStateHolder) {
    scrollEvents.collect { holder.listState.scrollToItem(0) }
}

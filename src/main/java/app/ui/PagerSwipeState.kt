/*
 * Pairs a lazy list's state with two one-slot signal flows. The fling connection is fixed to the
 * vertical axis and signals flingChannel whenever a child scroll consumes vertical distance.
 */
package app.ui

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.derivedStateOf
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class PagerSwipeState(val listState: LazyListState) {
    /**
     * One extra slot with DROP_OLDEST means tryEmit always succeeds, and signals sent in quick
     * succession collapse into one pending value.
     */
    val flingChannel = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val flingConnection = FlingStopConnection(orientation = { Orientation.Vertical }, flingChannel)

    /**
     * The current page is the first visible item index, and readers are only notified when that
     * index changes.
     */
    val currentPage = derivedStateOf { listState.firstVisibleItemIndex }

    val scrollChannel = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
}

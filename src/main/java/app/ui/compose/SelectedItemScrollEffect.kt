/*
 * snapshotFlow emits the current id when collection starts and then on each distinct change, so
 * one scroll also runs at start; the call suspends until its coroutine is cancelled.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

suspend fun LazyListState.selectedItemScrollEffect(state: ListState, scrollOffset: Float) {
    // 選択中のアイテムが変わるたびにスクロールする
    snapshotFlow { state.selectedItemId }
        .collect(ScrollToSelectedCollector(this, scrollOffset, state))
}

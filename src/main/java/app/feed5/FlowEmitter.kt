/*
 * On true, scrolls the list to item 0; once that suspending scroll returns, calls onLoaded. False
 * does nothing.
 */
package app.feed5

import androidx.compose.foundation.lazy.LazyListState

class FlowEmitter(
    val listState: LazyListState,
    val onLoaded: () -> Unit,
) {
    suspend fun emitValue(registered: Boolean) {
        when (registered) {
            true -> {
                listState.scrollToItem(0)

                onLoaded()
            }
            false -> {}
        }
    }
}

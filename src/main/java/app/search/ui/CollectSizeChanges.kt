/*
 * Watches a boolean read from the search filter store, and each time it becomes true, animates the
 * page's anchored state to open and then calls the back callback. collect passes the snapshot flow
 * to a private collector that holds the page state, the caller's scope and the callback. False
 * values do nothing.
 */
package app.search.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.material.DrawerValue
import androidx.compose.runtime.snapshotFlow
import app.ui.DismissState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

@OptIn(ExperimentalFoundationApi::class)
class CollectSizeChanges(
    private val searchFilterStore: SearchFilterStore,
    private val pageState: DismissState,
    private val onBack: () -> Unit
) {
    /**
     * This suspends while the flow is collected. Because snapshotFlow emits only when the value
     * changes, a true that stays true triggers one emit.
     */
    suspend fun collect(coroutineScope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        snapshotFlow(BooleanValueProvider(searchFilterStore) as () -> Boolean).collect(
            SizeChange(pageState, coroutineScope, onBack)
        )
    }

    private class SizeChange(
        private val pageState: DismissState,
        private val coroutineScope: CoroutineScope,
        private val onBack: () -> Unit
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value) {
                try {
                    val anchoredState = pageState.anchoredState
                    anchoredState.animateTo(DrawerValue.Open)
                } catch (e: CancellationException) {
                    // A cancelled drag only aborts when the surrounding scope itself is gone
                    if (!coroutineScope.isActive) {
                        throw e
                    }
                }

                // This is reached after the animation finishes, or after it is cancelled while the
                // scope is still active. Only a dead scope skips it.
                onBack()
            }
        }
    }
}

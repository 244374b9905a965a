package app.search.ui

import androidx.compose.runtime.snapshotFlow
import app.ui.DismissState
import B0.n1_2
import e0.r0_2
import i0.c_2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

class CollectSizeChanges(
    private val searchFilterStore: SearchFilterStore,
    private val pageState: DismissState,
    private val onBack: () -> Unit
) {
    /**
     * Suspends while the snapshot flow is collected, reacting each time the store-derived boolean
     * is read as true.
     */
    suspend fun collect(coroutineScope: CoroutineScope) {
        snapshotFlow(BooleanValueProvider(searchFilterStore)).collect(
            SizeChange(pageState, coroutineScope, onBack)
        )
    }

    private class SizeChange(
        private val pageState: DismissState,
        private val coroutineScope: CoroutineScope,
        private val onBack: () -> Unit
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // False emissions do nothing; only true starts the move and then onBack.
            if (value) {
                try {
                    val anchoredState = pageState.anchoredState
                    val dragBlock = c_2(
                        anchoredState,
                        null
                    )
                    // Moves the anchored state to Open with default priority before going back.
                    anchoredState.a(
                        n1_2.Open,
                        r0_2.Default,
                        dragBlock
                    )
                } catch (e: CancellationException) {
                    // A cancelled drag only aborts when the surrounding scope itself is gone
                    if (!coroutineScope.isActive) {
                        // Otherwise the cancelled move is ignored and onBack still runs.
                        throw e
                    }
                }

                onBack()
            }
        }
    }
}

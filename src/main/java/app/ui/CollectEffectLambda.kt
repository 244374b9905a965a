/*
 * Marks the swipe state expanded, then watches isEnabled through snapshotFlow and calls onEnabled
 * whenever the observed value is true, including the first value.
 */
package app.ui

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.FlowCollector

internal class CollectEffectLambda(private val swipeState: SwipeState, private val onEnabled: () -> Unit) {
    suspend operator fun invoke() {
        this.swipeState.setExpanded(true)
        // This collect ends only when the calling coroutine is cancelled.
        snapshotFlow { this.swipeState.isEnabled }.collect(CollectEffectLambda1(this.onEnabled))
    }

    internal class CollectEffectLambda1(private val onEnabled: Function0<Unit>) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value) {
                this.onEnabled.invoke()
            }
        }
    }
}

package app.ui

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope

/**
 * Runs a ProgressUpdate inside a mutate block on the list state of the given ReorderState.
 */
internal class ProgressAnimation(
    private val state: ReorderState,
    private val delta: Float,
    private val key: Any
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        state.lazyListState
            .mutate(priority = MutatePriority.Default) {
                // The update runs inside the mutate block, so the scroll it performs is counted as
                // a list mutation.
                ProgressUpdate(delta, state, key)
                    .invoke(this)
            }
    }
}

package app.ui

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope

/**
 * Runs a ProgressUpdate inside a scroll block on the scroll state of the given ReorderState.
 */
internal class ProgressAnimation<Key : Any>(
    private val state: ReorderState<Key>,
    private val delta: Float,
    private val key: Key
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        state.scrollState!!
            .scroll(MutatePriority.Default) {
                // The update runs inside the scroll block, so the scroll it performs is counted as
                // a scroll of the state.
                ProgressUpdate(delta, state, key)
                    .invoke(this)
            }
    }
}

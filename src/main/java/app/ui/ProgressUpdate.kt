/*
 * Scrolls by delta within a ScrollScope, then adds the amount actually consumed to the key's entry
 * in offsetsByKey, treating a missing entry as 0.
 */
package app.ui

import androidx.compose.foundation.gestures.ScrollScope

internal class ProgressUpdate<Key : Any>(
    private val delta: Float,
    private val state: ReorderState<Key>,
    private val key: Key
) : suspend (ScrollScope) -> Unit {
    override suspend fun invoke(scope: ScrollScope) {
        val consumed = scope.scrollBy(delta)
        val current = state.offsetsByKey[key] ?: 0f
        state.offsetsByKey[key] = current + consumed
    }
}

/*
 * Scroll action that moves the host to a fixed index with zero offset by writing its index and
 * offset states.
 */
package app.ui

import androidx.compose.foundation.gestures.ScrollScope

class ScrollToIndexLambda(
    val host: IndexScrollState,
    val index: Int,
) : suspend (ScrollScope) -> Unit {
    override suspend fun invoke(scope: ScrollScope) {
        host.indexState.intValue = index
        host.offsetState.floatValue = 0f
    }
}

/*
 * A suspend action that animates the given list back to its first item.
 */
package app.feed4

import androidx.compose.foundation.lazy.LazyListState

class LaunchedEffectLambda(
    private val target: LazyListState
) : suspend () -> Unit {
    override suspend fun invoke() {
        target.animateScrollToItem(0)
    }
}

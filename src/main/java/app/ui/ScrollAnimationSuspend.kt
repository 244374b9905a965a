/*
 * Suspending action that scrolls state by targetOffset pixels with a default spring, returning
 * when the animation finishes or is cancelled.
 */
package app.ui

import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.CoroutineScope

internal class ScrollAnimationSuspend(
    private val state: ScrollableState,
    private val targetOffset: Float,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val animationSpec = spring<Float>()
        state.animateScrollBy(targetOffset, animationSpec)
    }
}

/*
 * Runs as a suspend effect and, depending on state.option, either animates the pager controller
 * from startOffsetY to endOffsetY or stops any running animation and snaps it back to 0. In
 * ANIMATE mode each frame value goes to FloatAnimationListener, which is given the controller, the
 * state and onFinished. In RESET mode onFinished is called right after the snap. Any other mode
 * does nothing.
 */
package profile

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import app.ui.PagerController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AnimateOrResetLambda(
    private val state: ProfileAnimationState,
    private val scope: CoroutineScope,
    private val animatable: PagerController,
    private val onFinished: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(effectScope: CoroutineScope) {
        when (state.option) {
            AnimationMode.ANIMATE -> {
                // The job is stored on the controller so that a later RESET can cancel it before
                // it snaps.
                animatable.animationJob = scope.launch {
                    animate(
                        initialValue = state.startOffsetY,
                        targetValue = state.endOffsetY,
                        initialVelocity = 0f,
                        animationSpec = tween(
                            durationMillis = 200,
                            easing = FastOutSlowInEasing
                        ),
                        block = FloatAnimationListener(
                            animatable = animatable,
                            state = state,
                            onFinished = onFinished
                        )
                    )
                }
            }

            AnimationMode.RESET -> {
                // Stop a running animation before jumping back to the start
                animatable.animationJob?.let {
                    it.cancel(null)
                    animatable.animationJob = null
                }
                // The snap runs only after the job is cancelled and cleared, so a running tween
                // cannot overwrite the reset value.
                animatable.snapTo(0f)
                onFinished()
            }

            else -> Unit
        }
    }
}

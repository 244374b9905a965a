/*
 * Keeps a request count and a float animatable that starts at 0. Construction launches
 * AnimationLaunchBlock in coroutineScope, which watches the count and drives the animatable, and
 * callers read the value back through currentProgress.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class AnimatedCounter(
    val coroutineScope: CoroutineScope,
    var animationSpec: AnimationSpec<Float>
) {
    // Number of active requests; above zero the progress animates towards 1.
    val counter: MutableStateFlow<Int> = MutableStateFlow(0)
    val animatable: Animatable<Float, AnimationVector1D> = Animatable(0.0f, 0.01f)
    var job: Job? = null

    init {
        job?.cancel(null)
        job = coroutineScope.launch(block = AnimationLaunchBlock(this))
    }

    /**
     * Retries compareAndSet until no concurrent change intervenes, so each call lowers the count
     * by exactly one; stop raises it the same way.
     */
    fun start() {
        do {
            val current = counter.value
        } while (!counter.compareAndSet(current, current - 1))
    }

    fun stop() {
        do {
            val current = counter.value
        } while (!counter.compareAndSet(current, current + 1))
    }

    fun currentProgress(): Float {
        return animatable.value
    }
}

package app.ui.compose2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Animates [animatable] to every new value read from [valueProvider];
 * a newer value cancels the animation still running.
 */
suspend fun SliderValueCollector(
    valueProvider: () -> Float,
    animatable: Animatable<Float, AnimationVector1D>
) {
        // collectLatest cancels the running animateTo when a newer value arrives, so the animation
        // always heads for the latest value.
        snapshotFlow(valueProvider).collectLatest { animatable.animateTo(it) }

}

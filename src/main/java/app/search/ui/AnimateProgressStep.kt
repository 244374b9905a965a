package app.search.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

// Animates to a single progress value with the default animation.
class AnimateProgressStep(
    private val animatable: Animatable<Float, AnimationVector1D>,
) : suspend (Float) -> Unit {
    override suspend fun invoke(value: Float) {
        // Suspends until the animation ends or is cancelled.
        animatable.animateTo(value)
    }
}

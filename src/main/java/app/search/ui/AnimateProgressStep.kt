package app.search.ui

import d0.Animatable
import d0.AnimationVector1D

// Animates to a single progress value with the default animation.
class AnimateProgressStep(
    private val animatable: Animatable<Float, AnimationVector1D>,
) : suspend (Float) -> Unit {
    override suspend fun invoke(value: Float) {
        // Suspends until the animation ends or is cancelled.
        animatable.animateTo(value)
    }
}

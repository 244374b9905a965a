/*
 * Adds a DecayAnimationSpec extension that runs the spec on one-dimensional vectors to find where
 * a float decay settles, given a start value and velocity.
 */
package app.feed3

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.VectorConverter

const val DEFAULT_VALUE: Int = 0

fun DecayAnimationSpec<Float>.lerp(initialValue: Float, initialVelocity: Float): Float {
    return (vectorize(Float.VectorConverter)
        .getTargetValue(AnimationVector1D(initialValue), AnimationVector1D(initialVelocity)) as AnimationVector1D).value
}

/*
 * Suspends while animating the value to 1 when newProg is true or 0 otherwise, and calls the
 * callback only after animateTo returns.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

suspend fun AnimateToggleAction(
    action: Animatable<Float, AnimationVector1D>,
    newProg: Boolean,
    tweenConfig: AnimationSpec<Float>,
    onToggleProgressAnimation: () -> Unit
) {
    val newState = if (newProg) 1f else 0f
    action.animateTo(targetValue = newState, tweenConfig)
    onToggleProgressAnimation.invoke()
}

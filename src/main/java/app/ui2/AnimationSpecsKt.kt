/*
 * Defines two cross-fade content transforms that fade new content in while the old content fades
 * out, one driven by a default spring and one by a 400 ms tween.
 */
package app.ui2

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

val springSpec: ContentTransform = run {
    val springParams = spring<Float>()
    fadeIn(animationSpec = springParams) togetherWith fadeOut(animationSpec = springParams)
}

val tweenSpec: ContentTransform = run {
    val tweenParams = tween<Float>(durationMillis = 400)
    fadeIn(animationSpec = tweenParams) togetherWith fadeOut(animationSpec = tweenParams)
}

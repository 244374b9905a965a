/*
 * Defines an endlessly repeating linear tween in which each 600 ms pass follows a 1000 ms delay.
 */
package app.ui

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

val floatSpring: InfiniteRepeatableSpec<Float> =
    infiniteRepeatable(tween(durationMillis = 600, delayMillis = 1000, easing = LinearEasing))

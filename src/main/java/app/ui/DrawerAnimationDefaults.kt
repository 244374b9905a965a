/*
 * Holds one shared cubic Bézier easing curve.
 */
package app.ui

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing

object DrawerAnimationDefaults {
    val StandardEasing: Easing = CubicBezierEasing(0.1f, 0.1f, 0f, 1f)
}

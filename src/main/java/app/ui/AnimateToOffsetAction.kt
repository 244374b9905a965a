/*
 * Turns an animated value into scroll steps, one per frame. Each frame scrolls by the change since
 * the last frame, and lastOffset keeps the running total between frames.
 */
package app.ui

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.jvm.internal.Ref

class AnimateToOffsetAction(private val targetOffset: Float, private val offsetController: ScrollScope,
                            private val lastOffset: Ref.FloatRef
) : (AnimationScope<Float, AnimationVector1D>) -> Unit {
  override fun invoke(animationScope: AnimationScope<Float, AnimationVector1D>) {
    val target = targetOffset
    val yeetherY = animationScope.value
    if ((target > 0.0 && yeetherY < target) || (target < 0 && yeetherY > target)) {
      // Pass the delta from the last calculation
      offsetController.scrollBy(yeetherY - lastOffset.element)
      lastOffset.element = yeetherY
    } else {
      // The value has reached or passed the target, or the target is zero. Scroll the exact
      // remainder so the total lands on target, then stop.
      offsetController.scrollBy(target - lastOffset.element)
      animationScope.cancelAnimation()
    }
  }
}

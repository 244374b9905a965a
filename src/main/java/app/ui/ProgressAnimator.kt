/*
 * Animates the animator's offset toward a target, reusing its current AnimationState or creating
 * one from offset and value. Each frame is clamped into zero to maximumOffset, cancelling the
 * animation once a frame leaves that range. flingActive stays true while running, then it and
 * value are reset.
 */
package app.ui

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo

class AnimateOffset(private val animator: ProgressAnimator) {
  suspend operator fun invoke(target: Float?) {
    // A null target returns before the try, so flingActive and value are left untouched.
    if (target == null) return
    try {
      if (target != animator.offset.floatValue) {
        animator.flingActive.value = true
        val anim = animator.currentAnimation
          ?: AnimationState(animator.offset.floatValue, animator.value.value).also { animator.currentAnimation = it }
        val spec = animator.animationSpec
        anim.animateTo(
          target,
          spec,
          true,
          ClampedProgressUpdate(animator),
        )
      }
      // Coroutine cancellation skips this, so the unfinished state is kept for the next call.
      animator.currentAnimation = null
    } finally {
      animator.flingActive.value = false
      animator.value.value = 0f
    }
  }

  class ClampedProgressUpdate(private val owner: ProgressAnimator) : (AnimationScope<Float, AnimationVector1D>) -> Unit {
    override fun invoke(update: AnimationScope<Float, AnimationVector1D>) {
      val max = owner.maximumOffset.floatValue
      val current = update.value
      if (current in 0f..max) {
        owner.offset.floatValue = current
      } else {
        // Max 100 and a frame at 104 store 100 and stop the animation.
        owner.offset.floatValue = current.coerceIn(0f, owner.maximumOffset.floatValue)
        update.cancelAnimation()
      }
    }
  }
}

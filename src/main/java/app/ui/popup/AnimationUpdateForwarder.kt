/*
 * Adapts a Kotlin function into a ValueAnimator update listener, handing it the animator on every
 * animation update.
 */
package app.ui.popup

import android.animation.ValueAnimator
import kotlin.jvm.functions.Function1

class AnimationUpdateForwarder(private val callback: Function1<ValueAnimator, Unit>) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        callback(valueAnimator);
    }
}

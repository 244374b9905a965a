package app.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.TweenSpec

/** Edge of the screen that a drawer opens from. */
enum class DrawerSide { Start, End }

/** Animation that settles a swiped drawer or row. */
val SwipeAnimationSpec: AnimationSpec<Float> = TweenSpec(durationMillis = 256)

/** Animation frame callback of [PagerController.animateToPage]: moves the pager to each value. */
class CallbackTarget(private val controller: PagerController) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        controller.animatable.floatValue = value
    }
}

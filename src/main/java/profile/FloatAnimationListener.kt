package profile

import app.ui.PagerController

/**
 * Frame callback of the banner's offset animation: moves the controller to each value and calls
 * onFinished once the end offset is reached.
 */
internal class FloatAnimationListener(
    private val animatable: PagerController,
    private val state: ProfileAnimationState,
    private val onFinished: () -> Unit,
) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        animatable.animatable.floatValue = value
        if (value == state.endOffsetY) onFinished()
    }
}

package app.home.tabs

import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.DpSize

// Forwards everything to base, except that the touch slop is doubled.
class DoubleTouchSlopViewConfiguration(private val base: ViewConfiguration) : ViewConfiguration {
    override val longPressTimeoutMillis: Long get() = base.longPressTimeoutMillis

    override val doubleTapTimeoutMillis: Long get() = base.doubleTapTimeoutMillis

    override val doubleTapMinTimeMillis: Long get() = base.doubleTapMinTimeMillis

    override val handwritingSlop: Float get() = base.handwritingSlop

    override val minimumTouchTargetSize: DpSize get() = base.minimumTouchTargetSize

    override val maximumFlingVelocity: Float get() = base.maximumFlingVelocity

    /**
     * Doubled touch slop: a base of 8f becomes 16f, so twice the movement is needed before a drag
     * starts.
     */
    override val touchSlop: Float get() = base.touchSlop * 2

    override val handwritingGestureLineMargin: Float get() = base.handwritingGestureLineMargin
}

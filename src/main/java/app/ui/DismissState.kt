/*
 * Wraps an AnchoredDraggableState over DrawerValue and derives an open flag and a 0..1 progress
 * from its offset and anchors; confirmStateChange can veto value changes.
 */
package app.ui

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.material.DrawerValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalFoundationApi::class)
class DismissState(
    initialValue: DrawerValue,
    decayAnimationSpec: DecayAnimationSpec<Float>,
    val confirmStateChange: (DrawerValue) -> Boolean
) {

    /**
     * Must be set before the velocity threshold is evaluated, because it is read through
     * requireNotNull, which throws while it is null.
     */
    internal var density: Density? = null

    /**
     * A release settles on the next anchor once dragged past half the distance to it, or on a
     * fling faster than 125 dp per second.
     */
    val anchoredState = AnchoredDraggableState(
        initialValue = initialValue,
        positionalThreshold = { distance -> distance / 2f },
        velocityThreshold = { with(requireNotNull(density)) { 125.dp.toPx() } },
        snapAnimationSpec = SwipeAnimationSpec,
        decayAnimationSpec = decayAnimationSpec,
        confirmValueChange = confirmStateChange
    )

    val currentValue = mutableStateOf(DrawerSide.Start)

    val isOpen: Boolean get() = anchoredState.currentValue == DrawerValue.Open

    suspend fun animateToClosed() {
        anchoredState.animateTo(DrawerValue.Closed)
    }

    /**
     * Progress from the closed position (0f) towards the fully open position (1f),
     * within [0f..1f] bounds.
     */
    val progress: Float
        get() {
            val offset = anchoredState.offset
            // Before anchors are set the offset is NaN, so the settled value alone picks 0f or 1f.
            return if(offset.isNaN()) {
                if(anchoredState.currentValue == DrawerValue.Closed) 0f else 1f
            } else {
                // Progress reaches 1f at offset 0. For example, with Closed at -300 px, an offset
                // of -75 gives (-75 + 300) / 300 = 0.75.
                val end = anchoredState.anchors.positionOf(DrawerValue.Closed)
                (offset - end).div(other = -end).coerceIn(0f, 1f)
            }
        }
}

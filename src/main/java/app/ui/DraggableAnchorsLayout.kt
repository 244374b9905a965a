/*
 * Measures one child and keeps a horizontal drawer's two drag anchors in step with its width, then
 * places it through OffsetLayoutLambda. Closed sits one full width left of Open, so a resize moves
 * only Closed. When the anchors change, the state either snaps to the nearest anchor or, if a drag
 * holds the lock, leaves that target in latestValue.
 */
package app.ui

import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Serves as a measure function; state and onSettled are passed on unchanged to the placement
 * block.
 */
class DraggableAnchorsLayout(val state: DismissState, val onSettled: DrawerSide) :
    Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        state.anchoredState.also { anchoredDraggableState ->
            val newAnchors = DraggableAnchors {
                DismissValue.Closed at -placeable.width.toFloat()
                DismissValue.Open at 0f
            }
            // A NaN offset means the state has no position yet, so the old target stands;
            // otherwise the nearest new anchor wins, e.g. width 300 and offset -120 pick Open (120
            // away) over Closed (180 away).
            val newTarget = if (anchoredDraggableState.offset.isNaN()) {
                anchoredDraggableState.targetValue
            } else {
                newAnchors.closestAnchor(anchoredDraggableState.offset)
                    ?: anchoredDraggableState.targetValue
            }
            if (anchoredDraggableState.anchors != newAnchors) {
                anchoredDraggableState.anchors = newAnchors
                // Snap right away when no drag holds the lock, otherwise keep the target for later.
                if (!anchoredDraggableState.dispatcher.mutex.tryLock()) {
                    anchoredDraggableState.latestValue.value = newTarget
                } else {
                    try {
                        // The snap happens while holding the lock, so no drag can move the offset
                        // between this jump and the value updates below.
                        val targetOffset = anchoredDraggableState.anchors.positionOf(newTarget)
                        if (!targetOffset.isNaN()) {
                            anchoredDraggableState.anchoredDragScope.dragTo(targetOffset)
                            anchoredDraggableState.latestValue.value = null
                        }
                        anchoredDraggableState.currentValue = newTarget
                        anchoredDraggableState.settledValue = newTarget
                    } finally {
                        anchoredDraggableState.dispatcher.mutex.unlock()
                    }
                }
            }
        }
        return scope.layout(
            placeable.width,
            placeable.height,
            placementBlock = OffsetLayoutLambda(placeable, onSettled, state)
        )
    }
}

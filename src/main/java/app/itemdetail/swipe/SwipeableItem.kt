package app.itemdetail.swipe

import androidx.compose.animation.core.animate
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import kotlin.math.abs
import kotlin.math.roundToInt

/** Where a released item settles when it is not swiped off: the vertical offset it rests at. */
class SwipeAnchors(val restingOffset: Float = 0f)

/**
 * Vertical swipe of one item: a release past [thresholdPercentage] of the item's height, or faster
 * than [fastSwipeThreshold] px per ms, takes it off; the drag follows the finger less
 * [dampingFactorPercentage] percent.
 */
class SwipeState(
    val thresholdPercentage: Float,
    val dampingFactorPercentage: Float,
    val anchors: SwipeAnchors,
    val fastSwipeThreshold: Float,
) {
    val offsetState = mutableFloatStateOf(anchors.restingOffset)
    var containerHeight by mutableIntStateOf(0)

    /** Whether a drag is under way (set and cleared by the drag lambdas, read by FlagGetter). */
    @JvmField
    val draggingState = mutableStateOf(false)

    val offset: Float get() = offsetState.floatValue

    /** How far the item is on its way off: 0 at rest, 1 at the threshold and beyond. */
    val progress: Float
        get() = if (containerHeight == 0) 0f
        else (abs(offset - anchors.restingOffset) / (thresholdPercentage * containerHeight)).coerceAtMost(1f)

    fun drag(delta: Float) {
        offsetState.floatValue += delta * (1f - dampingFactorPercentage / 100f)
    }

    /** Whether a release at the current offset with [velocity] (px per s) takes the item off. */
    fun isSwipedOff(velocity: Float): Boolean = progress >= 1f || abs(velocity) / 1000f > fastSwipeThreshold
}

@Composable
fun rememberSwipeState(
    thresholdPercentage: Float,
    dampingFactorPercentage: Float,
    anchors: SwipeAnchors,
    fastSwipeThreshold: Float,
): SwipeState = remember { SwipeState(thresholdPercentage, dampingFactorPercentage, anchors, fastSwipeThreshold) }

/**
 * Content that can be swiped up or down; swiping it off counts as its click, a shorter swipe
 * springs back to the anchor. With [showScrim] a black scrim lies behind it and clears as it goes.
 */
@Composable
fun SwipeableItem(
    modifier: Modifier = Modifier,
    swipeState: SwipeState,
    showScrim: Boolean,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier
            .fillMaxSize()
            .onSizeChanged { swipeState.containerHeight = it.height }
            .background(if (showScrim) Color.Black.copy(alpha = 1f - swipeState.progress) else Color.Transparent)
            .draggable(
                rememberDraggableState { swipeState.drag(it) },
                Orientation.Vertical,
                onDragStopped = { velocity ->
                    if (swipeState.isSwipedOff(velocity)) {
                        onClick()
                    } else {
                        animate(swipeState.offset, swipeState.anchors.restingOffset) { value, _ ->
                            swipeState.offsetState.floatValue = value
                        }
                    }
                },
            ),
        contentAlignment = Alignment.Center,
    ) {
        Box(Modifier.offset { IntOffset(0, swipeState.offset.roundToInt()) }, content = content)
    }
}

/*
 * Wires pointer input for a swipeable, zoomable item view. Three coroutines each repeat their own
 * gesture loop over one SwipeState: one for taps, one for multi-touch transforms and one for
 * drags. The top-level functions apply the matching state changes: toggling zoom, applying a
 * transform, moving while sampling velocity, and settling after release. Drag flags and the
 * velocity tracker live in the shared SwipeState, so a drag's start, moves and end must all reach
 * the same instance.
 */
package app.itemdetail.swipe

import runtime.MutableStateHolder
import geometry.Offset2
import coroutines.CoroutineScope
import coroutines.CoroutineStart
import coroutines.CoroutineLauncher
import animation.AnimationRunner
import gestures.ActionRunner
import gestures.ScopeRunner
import kotlin.Unit
import input.ComposeCoroutineScope
import input.DrawScope
import units.Velocities

class SwipeSyncCoroutine(
    private val store: ComposeCoroutineScope,
    private val onEvent: (Offset2) -> Unit,
    private val swipeState: SwipeState,
    private val flingState: MutableStateHolder,
    private val canScrollState: MutableStateHolder
) {
    // Starts the three gesture loops in the given scope without dispatching first.
    suspend operator fun invoke(scope: CoroutineScope) {
        // With UNDISPATCHED, each launch body runs at once until its first suspension, so each
        // loop starts waiting for input before the next one is launched.
        val start = CoroutineStart.UNDISPATCHED
        CoroutineLauncher.launch(scope, start = start) { ItemRowUpdate(swipeState, this).run { ActionRunner.detectTaps(store, this, onEvent) } }
        CoroutineLauncher.launch(scope, start = start) {
            val onStart = TransformStartHandler(swipeState)
            val onEnd = TransformEndHandler(swipeState)
            val onTransform = TransformHandler(swipeState, this)
            ScopeRunner.repeatGestures(store, TransformGestureLoop(onStart, onTransform, onEnd, null))
        }
        CoroutineLauncher.launch(scope, start = start) {
            val startFilter = GestureStartFilter(swipeState)
            val onStart = ItemDetailCallback(0, swipeState)
            val onEnd = GestureEndHandler(this, swipeState, canScrollState)
            val onCancel = GestureCancelHandler(swipeState, this)
            val onMove = GestureMoveHandler(swipeState, this)
            ScopeRunner.repeatGestures(store, PlaybackLoop(swipeState, flingState, startFilter, onStart, onMove, onCancel, onEnd, null))
        }
    }
}

// Returns to the minimum scale when zoomed, otherwise zooms in around the given position.
internal suspend fun settleLoop(state: SwipeState, pos: Offset2) {
    val zoomed = state.isZoomed()
    // When zoomed, the target is minScale, raised to 1 when content is present; for example,
    // minScale 0.5 with content gives 1.0. When not zoomed, the target is doubleTapScale.
    val max = if (zoomed) maxOf(state.minScale, if (state.content.value != null) 1.0f else 0.0f) else state.doubleTapScale
    // Zooming out resets the offset to 0, and zooming in scales the tapped point's center offset
    // by the target scale.
    val offset = if (zoomed) 0L else Offset2.scaled(max, state.centerOffset(pos.packedValue))
    state.animateTo(max, offset)
}

internal suspend fun tickLoop(state: SwipeState, start: Offset2, end: Offset2, velocity: Float) {
    state.applyGesture(start.packedValue, end.packedValue, velocity)
}

// Flings when zoomed; otherwise springs back unless dragged past a quarter of the height and scrolling is allowed.
internal suspend fun finishLoop(state: SwipeState, canScrollState: MutableStateHolder) {
    if (state.isZoomed()) {
        val velocity = state.tracker.calculate(Velocities.pack(Float.MAX_VALUE, Float.MAX_VALUE))
        // The tracker is reset right after it is read, so the next gesture starts without old
        // samples.
        state.tracker.reset()
        state.fling(velocity)
    } else if (!(Math.abs(state.dragOffset()) > (state.size() and 0xFFFFFFFFL).toInt() * 0.25f) || !(canScrollState.value as () -> Boolean).invoke()) {
        AnimationRunner.animate(state.dragOffset(), 0.0f, block = ResetAnimationAction(state))
    }
}

internal suspend fun flingLoop(state: SwipeState) {
    // Unlike finishLoop, this always springs the drag offset back to 0.
    AnimationRunner.animate(state.dragOffset(), 0.0f, block = ResetAnimationAction(state))
}

internal suspend fun offsetLoop(state: SwipeState, pos: Offset2, size: DrawScope) {
    state.moveTo(pos.packedValue)
    // Each move adds a sample at the event's time and position, which finishLoop uses for
    // velocity.
    state.tracker.addSample(size.time, size.position)
}

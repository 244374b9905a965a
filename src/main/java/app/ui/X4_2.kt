/*
 * Coordinates a child scroller and [state] through two flags on state. onPostScroll sets the
 * flags, onPreScroll and onPreFling act on them, and both fling callbacks clear them. Once
 * leftover horizontal scroll is seen, later deltas and the fling reach state before the child.
 */
package app.ui

import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * Nested scroll connection that passes horizontal scrolling left over by a child
 * on to [state], mirrored when [reverse] is set.
 */
class SwipeDragHandler(
    private val state: PagerState,
    private val reverse: Boolean
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // This runs only after onPostScroll has flagged leftover horizontal scroll; otherwise the
        // child gets the whole delta first.
        if (state.hasPendingScroll) {
            val orientationDelta = available.x
            val delta = if (reverse) -orientationDelta else orientationDelta
            val consumed = state.dispatchRawDelta(delta)
            // The sign is flipped back so the consumption is reported in the caller's direction; y
            // is never consumed.
            return Offset(if (reverse) -consumed else consumed, 0f)
        }
        return Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        if (!state.hasPendingScroll) return Velocity.Zero
        // Handle any pending scroll work
        state.scroll(MutatePriority.Default) {
            val velocity = available.x
            val delta = if (reverse) -velocity else velocity
            with(state) { performFling(delta) }
        }
        // Both flags are reset so the next gesture starts with the child scrolling first again.
        state.userScrollEnabled = true
        state.hasPendingScroll = false
        // The whole horizontal velocity is reported as consumed, which leaves none for the child's
        // fling.
        return available.copy(y = 0f)
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        val orientationDelta = consumed.x
        // The child moved horizontally itself, so the hand-off is suppressed until a fling resets
        // the flag.
        if (orientationDelta != 0.0f) {
            state.userScrollEnabled = false
        } else if (state.userScrollEnabled) {
            val velocity = available.x
            if (velocity != 0.0f) {
                state.hasPendingScroll = true
            }
        }
        return Offset.Zero
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // This clears the flags even when onPreFling returned early because no scroll was pending.
        state.userScrollEnabled = true
        state.hasPendingScroll = false
        return Velocity.Zero
    }
}

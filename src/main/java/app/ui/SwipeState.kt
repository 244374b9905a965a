/*
 * Holds the offset of a sheet that moves between 0 (expanded) and maximumOffset (hidden), and
 * drives it from nested scrolling. Scroll deltas go through consumeOffset, which clamps the offset
 * and returns the part it used. Upward user scroll is taken before the child, and leftover user
 * scroll is taken after it. When a fling arrives, animateOffset picks open or closed from whether
 * the offset is below minimumOffset and animates there. The Saver rebuilds a state from a saved
 * Boolean.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Animation
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class SwipeState(
    initiallyExpanded: Boolean,
    private val animationSpec: AnimationSpec<Float>
) {
    private var currentAnimation: Animation<Float, *>? = null

    private val expanded = mutableStateOf(initiallyExpanded)
    /**
     * A released sheet whose offset is below this value returns to fully open at 0.
     */
    @JvmField
    val minimumOffset = mutableFloatStateOf(0F)
    /**
     * The largest allowed offset: consumeOffset clamps to it, and a closing sheet animates to it.
     */
    @JvmField
    val maximumOffset = mutableFloatStateOf(0F)

    /**
     * Set on the first pre-scroll and cleared when animateOffset runs; while it is true, isEnabled
     * is false.
     */
    @JvmField
    internal val dragging = mutableStateOf(false)
    /**
     * Each animation first snaps this to the current offset, so it starts from wherever a drag
     * left the sheet.
     */
    private val offsetAnimatable = Animatable(0F)

    // Set this to smount of pixels revealed when drawer is open
    @JvmField
    internal val offset = mutableFloatStateOf(0f)

    private val flingActive = mutableStateOf(false)

    @Suppress("UNCHECKED_CAST")
    internal val nestedScrollConnection = DraggableState(SliderValueHandler(this) as (Float) -> Unit)

    // Kept open only when the sheet was dragged down by less than the minimum offset.
    private val flingState = derivedStateOf { offset.floatValue < minimumOffset.floatValue }

    val connection = object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            if (!dragging.value) {
                dragging.value = true
                currentAnimation = null
            }

            // Upward user scroll lowers the offset before the child scrolls; e.g. offset 100 with
            // y −30 consumes −30 and leaves 70.
            return if (available.y < 0 && source == NestedScrollSource.UserInput) {
                Offset(x = 0F, y = consumeOffset(available.y))
            } else {
                Offset.Zero
            }
        }

        override fun onPostScroll(
            consumed: Offset,
            available: Offset,
            source: NestedScrollSource
        ) = if (source == NestedScrollSource.UserInput) {
            // Leftover user scroll in either direction moves the sheet; once the offset sits at a
            // bound, a delta beyond it consumes 0.
            Offset(x = 0F, y = consumeOffset(available.y))
        } else {
            Offset.Zero
        }

        override suspend fun onPreFling(available: Velocity): Velocity {
            // Reads the horizontal velocity: a negative x while the offset is above 0 settles the
            // sheet and claims the whole velocity.
            return if (available.x < 0 && offset.floatValue > 0F) {
                animateOffset(available.x)
                available
            } else {
                Velocity.Zero
            }
        }

        override suspend fun onPostFling(
            consumed: Velocity,
            available: Velocity
        ): Velocity {
            // Even at offset 0 it runs animateOffset(0F), which re-decides expanded; with
            // minimumOffset 0, offset 0 is not below it, so the sheet closes.
            return if (offset.floatValue > 0F) {
                animateOffset(available.x)
                available
            } else {
                animateOffset(0F)
                Velocity.Zero
            }
        }
    }

    /**
     * Ends the drag and picks the target from flingState: below minimumOffset opens to 0,
     * otherwise closes to maximumOffset. Each frame writes back to offset.
     */
    internal suspend fun animateOffset(velocity: Float) {
        dragging.value = false
        offsetAnimatable.snapTo(offset.floatValue)
        expanded.value = flingState.value
        offsetAnimatable.animateTo(if (expanded.value) 0F else maximumOffset.floatValue, animationSpec, velocity) {
            offset.floatValue = value
        }
    }

    /**
     * Example: offset 50, maximumOffset 200 and dragDiff −80 give newOffset 0 and return −50, so
     * only 50 of the 80 pixels count as used.
     */
    fun consumeOffset(dragDiff: Float): Float {
        val newOffset =
            (offset.floatValue + dragDiff).coerceIn(0F, maximumOffset.floatValue)
        val dragConsumed = newOffset - offset.floatValue
        offset.floatValue = newOffset

        return dragConsumed
    }

    fun isExpanded() = expanded.value

    /**
     * Sets only the flag; the offset stays where it is until a scroll or an animation moves it.
     */
    fun setExpanded(value: Boolean) { expanded.value = value }

    /** Closed and fully hidden: the sheet's host may go. */
    val isEnabled: Boolean
        get() = !expanded.value && !dragging.value && offset.floatValue >= maximumOffset.floatValue

    /** Moves the sheet from where it is to [target] with the state's animation. */
    internal suspend fun animateTo(target: Float) {
        // Unlike animateOffset, this leaves expanded and dragging unchanged and starts from the
        // snapped, zero velocity.
        offsetAnimatable.snapTo(offset.floatValue)
        offsetAnimatable.animateTo(target, animationSpec) { offset.floatValue = value }
    }

    companion object {
        /** Keeps whether the sheet is open; the restored state animates with [animationSpec]. */
        fun Saver(animationSpec: AnimationSpec<Float>): Saver<SwipeState, Any> =
            androidx.compose.runtime.saveable.Saver(SaverSaveFunction) { SwipeState(it as Boolean, animationSpec) }
    }
}

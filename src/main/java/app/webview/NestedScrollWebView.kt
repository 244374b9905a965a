package app.webview

import android.content.Context
import android.view.Choreographer
import android.view.MotionEvent
import android.webkit.WebView
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A WebView that routes its vertical scrolling through a Compose nested scroll chain, so an
 * enclosing scrollable can consume scroll before and after the page does.
 */
class NestedScrollWebView(
    context: Context,
    internal val coroutineScope: CoroutineScope,
    internal val nestedScrollDispatcher: NestedScrollDispatcher,
) : WebView(context) {

    internal var isPreventingFling = false
    private var isUserScrolling = false

    /**
     * Indicates if the [WebView] has received a vertical scroll delta within the current touch interaction.
     *
     * This property is set to true when [overScrollBy] handles a non-zero delta on the Y-axis.
     *
     * Note that a single touch interaction with the WebView might produce multiple calls to
     * [overScrollBy]. This property isn't reset with each call to `overScrollBy`; instead,
     * it maintains its state from the initial interaction to the point of touch release.
     */
    private var hasScrolledOverscroll = false

    internal var isNestedScrollActive = false
    private var lastTouchY = 0

    private val nestedScrollState = MutatorMutex()
    private val windowLocation = IntArray(2)

    // Whether a fling is dispatched to the nested scroll chain when a touch sequence ends.
    var isFlingEnabled = true

    internal val choreographer = Choreographer.getInstance()
    private val frameCallback = FrameWaitCallback(this)

    suspend fun runWithInputType(
        inputType: MutatePriority,
        block: suspend NestedScrollWebView.() -> Unit
    ) {
        if (inputType == MutatePriority.PreventUserInput) {
            throw IllegalArgumentException("PreventUserInput is not supported.")
        }
        // Only one job holds the mutex at a time; a job of equal or higher priority cancels the
        // one running.
        nestedScrollState.mutateWith(this, inputType) {
            // Fling is held back while the block runs.
            isPreventingFling = true
            try {
                block()
            } finally {
                // The release for a UserInput job happens at ACTION_UP or ACTION_CANCEL, or after
                // the fling frames run.
                if (inputType != MutatePriority.UserInput) {
                    // A [MutatePriority.UserInput] job leaves the release to the touch handling.
                    isPreventingFling = false
                }
            }
        }
    }

    /**
     * Handles touch events to ensure the [NestedScrollWebView] behaves correctly within
     * nested scrolling contexts.
     *
     * The touch event's y-offset is adjusted by the distance the view has moved in the window
     * since the touch sequence started.
     *
     * Additionally, fling events are handled as follows:
     *  - Track user touch scrolling with [isUserScrolling].
     *  - On release, dispatch a fling to the nested scroll chain when [isFlingEnabled] is set
     *    and [hasScrolledOverscroll] is true.
     *
     * @param event The [MotionEvent] representing the user's touch interaction.
     * @return [Boolean] representing whether the touch event was consumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The window position is read before every event so that the offset below follows the view
        // as the parent scrolls it.
        getLocationInWindow(windowLocation)
        val y = windowLocation[1]

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isUserScrolling = true
                // The window y at touch down is the baseline; later events are shifted by how far
                // the view has moved since.
                lastTouchY = y
                // A fling frame callback still pending from an earlier gesture is dropped, so the
                // new touch isn't treated as a fling.
                choreographer.removeFrameCallback(frameCallback)

                // Claims [nestedScrollState] with [MutatePriority.UserInput] so that a running
                // job with lower priority is cancelled.
                coroutineScope.launch {
                    runWithInputType(MutatePriority.UserInput) {
                        // Nothing to run.
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isUserScrolling = false

                // No fling is dispatched for a tap or a horizontal-only gesture, because no
                // vertical delta reached overScrollBy.
                val shouldFling = isFlingEnabled && hasScrolledOverscroll
                if (shouldFling) {
                    // Keeps overScrollBy on the nested path after the finger lifts, so the
                    // WebView's own fling still feeds the chain.
                    isNestedScrollActive = true
                    coroutineScope.launch {
                        nestedScrollDispatcher.dispatchPreFling(Velocity.Zero)
                        choreographer.postFrameCallback(frameCallback)
                    }
                } else {
                    // Without a fling nothing else clears the flag set by the UserInput job.
                    isPreventingFling = false
                }

                // Reset the overscrolled state
                hasScrolledOverscroll = false
            }
        }

        // For example, if the view was at y 300 at touch down and the parent has since moved it to
        // 250, the event is shifted by -50.
        val verticalDiff = y - lastTouchY
        // A copy is offset so the caller's event is left unchanged; the copy is recycled once the
        // WebView has handled it.
        val newEvent = MotionEvent.obtain(event).apply {
            offsetLocation(0f, verticalDiff.toFloat())
        }
        val result = super.onTouchEvent(newEvent)

        newEvent.recycle()

        return result
    }

    /**
     * Intercepts and manages the over-scroll behavior of [NestedScrollWebView]. This
     * method is used to differentiate between user-initiated scrolls and programmatically-initiated
     * scrolling (such as fling) and appropriately handle the nested scroll propagation.
     *
     * @return A [Boolean] indicating if the view was overscrolled.
     * @see WebView.overScrollBy
     */
    override fun overScrollBy(
        deltaX: Int,
        deltaY: Int,
        scrollX: Int,
        scrollY: Int,
        scrollRangeX: Int,
        scrollRangeY: Int,
        maxOverScrollX: Int,
        maxOverScrollY: Int,
        isTouchEvent: Boolean
    ): Boolean {
        // Scrolls go through the nested scroll chain while the user touches the view or
        // once a fling has been dispatched.
        val shouldHandleOverscroll = isUserScrolling || isNestedScrollActive
        // Any other scroll is handled by the [WebView] alone.
        if (!shouldHandleOverscroll) {
            return super.overScrollBy(
                deltaX, deltaY,
                scrollX, scrollY,
                scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY,
                isTouchEvent
            )
        }

        // Once set, the flag stays true until touch release even if later deltas are zero.
        if (!hasScrolledOverscroll) {
            hasScrolledOverscroll = deltaY != 0
        }

        // Scrolls after the finger lifts come from the WebView's fling and are reported as
        // SideEffect.
        val source = if (isUserScrolling) NestedScrollSource.UserInput else NestedScrollSource.SideEffect
        // The sign is flipped because a positive WebView delta scrolls content up, which is the
        // opposite direction for Offset.
        val yConsumedByScript = -deltaY.toFloat()

        // Each fling step pushes the frame callback back, so the callback only completes after a
        // frame passes with no fling scroll.
        if (source == NestedScrollSource.SideEffect) {
            // Restarts the frame callback with its frame count reset.
            choreographer.removeFrameCallback(frameCallback)
            frameCallback.frameCount = 0
            choreographer.postFrameCallback(frameCallback)
        }

        val offsetAvailable = Offset(0f, yConsumedByScript)
        val offsetConsumed = nestedScrollDispatcher.dispatchPreScroll(offsetAvailable, source)
        // For example, an available 30 with a pre-consumed 10 leaves 20 for the WebView.
        val postDelta = yConsumedByScript - offsetConsumed.y
        val postDeltaY = postDelta.toInt()

        // The WebView only scrolls by what the parent left over, negated back to WebView
        // direction.
        val overScrolled = super.overScrollBy(
            deltaX, -postDeltaY,
            scrollX, scrollY,
            scrollRangeX, scrollRangeY,
            maxOverScrollX, maxOverScrollY,
            isTouchEvent
        )
        // This is how far the WebView actually moved; at the content edge it is less than
        // requested.
        val woScrollDelta = scrollY - this.scrollY
        // If the move matches the request, the float remainder is kept so the fraction dropped by
        // toInt isn't reported as left over.
        val yConsumedByRoot = if (postDeltaY == woScrollDelta) postDelta else woScrollDelta.toFloat()
        val yRemaining = postDelta - yConsumedByRoot

        nestedScrollDispatcher.dispatchPostScroll(
            consumed = Offset(0f, yConsumedByRoot),
            available = Offset(0f, yRemaining),
            source = source
        )

        return overScrolled
    }
}

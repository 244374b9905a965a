/*
 * Routes each touch event for the web view, turning vertical drags the web view cannot scroll into
 * nested scroll deltas for its parents. On down it resets the handler's gesture state. On move it
 * accumulates distance up to the touch slop, then dispatches pre- and post-scroll when the web
 * view is at an edge. Once a parent consumes any of it, the web view gets a cancel and later
 * events are swallowed until the parent stops consuming; a down event is then replayed. On up or
 * cancel, a parent-owned gesture ends with a zero fling.
 */
package app.webview

import android.view.MotionEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.launch

internal class TouchEventInterceptor(private val receiver: NestedScrollTouchHandler) : Function1<MotionEvent, Boolean> {

    override fun invoke(event: MotionEvent): Boolean{

        // The getter's result must be a NestedScrollWebView, or the cast throws.
        val webView: NestedScrollWebView = this.receiver.webView.invoke() as NestedScrollWebView

        val arr: IntArray = this.receiver.location
        // Adding the view's window y keeps deltas measured in window coordinates even while a
        // parent moves the web view.
        webView.getLocationInWindow(arr)
        val s: Float = event.y + arr[1].toFloat()
        val eventCopy: MotionEvent?
        when (event.getActionMasked()) {
            // ACTION_DOWN. If the web view is still blocking flings from the last gesture, the
            // drag counts as past slop at once and ancestors may not intercept.
            0 -> {
                this.receiver.lastY = s
                this.receiver.totalDy = 0.0f
                this.receiver.cancelSent = false
                if (webView.isPreventingFling) {
                    this.receiver.slopExceeded = true
                    this.receiver.requestDisallowInterceptTouchEvent.invoke(true)
                } else {
                    this.receiver.slopExceeded = false
                }
            }
            // ACTION_MOVE. f is the y change since the previous event; positive means the finger
            // moved down.
            2 -> {
                var f: Float = s - this.receiver.lastY
                this.receiver.lastY = s
                if (!this.receiver.slopExceeded) {
                    this.receiver.totalDy += f
                    // With slop 8 and moves of +3, +3, +3, totalDy reaches 9 on the third move, so
                    // that move sends all 9 pixels.
                    if (kotlin.math.abs(this.receiver.totalDy) >= this.receiver.viewConfiguration.getScaledTouchSlop()) {
                        this.receiver.slopExceeded = true
                        this.receiver.requestDisallowInterceptTouchEvent.invoke(true)
                        // Scroll by the whole distance accumulated while under the touch slop
                        f = this.receiver.totalDy
                    }
                }
                if (this.receiver.slopExceeded) {
                    val dispatcher: NestedScrollDispatcher = this.receiver.dispatcher
                    val offsetD = Offset(0.0f, f)
                    // f > 0 with no room to scroll up means the page is at its top, and f < 0 with
                    // no room to scroll down means it is at its bottom; only these edge cases feed
                    // the parent.
                    if ((f > 0.0f && !webView.canScrollVertically(-1)) || (f < 0.0f && !webView.canScrollVertically(1))) {

                        // dispatchPreScroll returns the part the ancestors consumed. The rest is
                        // offered as post-scroll with nothing consumed, since the web view scrolls
                        // none of it here.
                        val remainingOffset: Offset = dispatcher.dispatchPreScroll(
                            offsetD,
                            NestedScrollSource.Drag
                        )

                        val consumedByBoth: Offset = dispatcher.dispatchPostScroll(
                            Offset.Zero, offsetD - remainingOffset, NestedScrollSource.Drag
                        )
                        // Once the parent takes over, cancel the web view's own gesture
                        if (!this.receiver.cancelSent && (remainingOffset != Offset.Zero || consumedByBoth != Offset.Zero)) {
                            // A copied ACTION_CANCEL ends the web view's own drag. isFlingEnabled
                            // is cleared only while this cancel is dispatched.
                            eventCopy = MotionEvent.obtainNoHistory(event)
                            eventCopy.setAction(3)
                            webView.isFlingEnabled = false
                            webView.dispatchTouchEvent(eventCopy)
                            webView.isFlingEnabled = true
                            eventCopy.recycle()
                            // From here on, moves go only to the parent and are withheld from the
                            // web view.
                            this.receiver.cancelSent = true
                        }
                    } else if (this.receiver.cancelSent) {
                        val consumedByChild: Offset = dispatcher.dispatchPreScroll(
                            offsetD,
                            NestedScrollSource.Drag
                        )
                        // The parent keeps the gesture while it consumes anything or the move is
                        // zero. Otherwise the whole delta is posted as consumed and control
                        // returns to the web view.
                        if (f == 0.0f || consumedByChild != Offset.Zero) {
                            dispatcher.dispatchPostScroll(
                                Offset.Zero,
                                offsetD - consumedByChild,
                                NestedScrollSource.Drag
                            )
                        } else {
                            dispatcher.dispatchPostScroll(
                                offsetD,
                                Offset.Zero,
                                NestedScrollSource.Drag
                            )
                            // Hand the gesture back to the web view with a fresh down event
                            val up: MotionEvent = this.receiver.cancelEvent ?: MotionEvent.obtainNoHistory(
                                event
                            )
                            // The replayed down comes from the last saved move, or from this event
                            // when none is saved. It is shifted one slop against the travel
                            // direction: with f = +5 and slop 8, it moves 8 px up. It is recycled
                            // after dispatch.
                            up.apply {
                                setAction(0)
                                val f2: Float = -this@TouchEventInterceptor.receiver.viewConfiguration.getScaledTouchSlop().toFloat()
                                offsetLocation(0.0f, kotlin.math.sign(f)*f2)
                                webView.dispatchTouchEvent(this)
                                recycle()
                                this@TouchEventInterceptor.receiver.cancelEvent = null
                                this@TouchEventInterceptor.receiver.cancelSent = false
                            }
                        }
                    }
                    // While the parent owns the gesture, only the latest move is kept, as the
                    // source for a later replayed down; the older copy is recycled first.
                    if (this.receiver.cancelSent) {
                        this.receiver.cancelEvent?.recycle()
                        this.receiver.cancelEvent = MotionEvent.obtainNoHistory(event)
                    }
                }
                if (this.receiver.cancelSent) {
                    return true
                }
                return webView.dispatchTouchEvent(event)
            }
            // ACTION_UP or ACTION_CANCEL. The saved move is dropped, and a parent-owned gesture
            // gets a zero pre- and post-fling. cancelSent stays set until the next down.
            1, 3 -> {
                this.receiver.cancelEvent?.apply {
                    recycle()
                    this@TouchEventInterceptor.receiver.cancelEvent = null
                }
                if (this.receiver.cancelSent) {
                    receiver.scope.launch {
                        receiver.dispatcher.dispatchPreFling(Velocity.Zero)
                        receiver.dispatcher.dispatchPostFling(Velocity.Zero, Velocity.Zero)
                    }
                }
            }
        }
        // A down always reaches the web view, because cancelSent was just cleared. An up or cancel
        // is withheld if the web view was already cancelled.
        if (this.receiver.cancelSent) {
            return true
        }
        return webView.dispatchTouchEvent(event)
    }


}

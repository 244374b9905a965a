/*
 * Waits a few display frames after a gesture, then clears the web view's fling-blocking and
 * nested-scroll flags and reports a zero-velocity post-fling to the nested scroll parents.
 */
package app.webview

import android.view.Choreographer
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.launch

internal class FrameWaitCallback(private val view: NestedScrollWebView) : Choreographer.FrameCallback {
    var frameCount: Int = 0

    override fun doFrame(frameTimeNanos: Long) {
        val i: Int = this.frameCount
        // Reposts itself while frameCount is below 4, so from 0 the reset runs on the fifth frame;
        // frameCount is not reset afterwards.
        if (4 > i) {
            this.frameCount = i + 1
            val choreographer = view.choreographer
            choreographer.postFrameCallback(this)
        } else {
            this.view.isPreventingFling = false
            this.view.isNestedScrollActive = false
            val coroutineScope = view.coroutineScope
            coroutineScope.launch {
                view.nestedScrollDispatcher.dispatchPostFling(Velocity.Zero, Velocity.Zero)
            }
        }
    }
}

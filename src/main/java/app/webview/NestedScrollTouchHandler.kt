/*
 * Holds the per-gesture state that the touch interceptor reads and rewrites across down, move and
 * up events, plus the scope, dispatcher, intercept callback and view configuration it needs for
 * nested scrolling.
 */
package app.webview

import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import kotlinx.coroutines.CoroutineScope

internal class NestedScrollTouchHandler(
    val scope: CoroutineScope,
    val webView: StateGetter,
    val dispatcher: NestedScrollDispatcher,
    val requestDisallowInterceptTouchEvent: ((Boolean) -> Unit),
    val viewConfiguration: ViewConfiguration
) {
    var lastY: Float = 0.0f
    var totalDy: Float = 0.0f
    var slopExceeded = false
    var cancelSent = false
    var cancelEvent: MotionEvent? = null
    val location = IntArray(2)
}

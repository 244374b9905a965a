/*
 * Pointer input handler for reordering. For each gesture it waits for an unconsumed press and
 * starts dragging value on the ReorderState only when canDrag is true. It gives haptic feedback if
 * a view exists, then follows the pointer and reports the stop.
 */
package app.ui

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope

internal class HapticFeedbackEffect2<Key : Any>(
    private val state: ReorderState<Key>,
    private val value: Key,
    private val view: View?
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        val collector = HapticFeedbackCollector(state, value, view)
        scope.awaitEachGesture { with(collector) { collect() } }
    }

    class HapticFeedbackCollector<Key : Any>(
        private val state: ReorderState<Key>,
        private val value: Key,
        private val view: View?
    ) {

        suspend fun AwaitPointerEventScope.collect() {
            val down = awaitFirstDown(requireUnconsumed = true)

            val canDrag = state.canDrag.value
            // Returning here leaves the press unconsumed and ends this gesture without
            // onDragStart, so no onDragStop is owed.
            if (!canDrag) {
                return
            }

            state.onDragStart(value)

            if (view != null) {
                // From API 34 a dedicated feedback constant is used; older versions fall back to
                // LONG_PRESS.
                val feedbackType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) HapticFeedbackConstants.DRAG_START else HapticFeedbackConstants.LONG_PRESS
                view.performHapticFeedback(feedbackType)
            }

            // Consuming the press keeps other pointer handlers from also treating it as their own
            // input.
            down.consume()

            val completionHandler = DragCompletionHandler(state, value)
            try {
                drag(down.id) { completionHandler.invoke(it) }
            } finally {
                // finally pairs every onDragStart with onDragStop, also when drag ends by
                // cancellation or an exception.
                state.onDragStop(value)
            }
        }
    }
}

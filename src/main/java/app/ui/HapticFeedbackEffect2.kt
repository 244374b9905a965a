package app.ui

import android.os.Build
import android.view.View
import jp.co.ixralia.fril.ui.components.ReorderableListKt

internal class HapticFeedbackEffect2(
    private val state: MeasureState<Any?>,
    private val value: Any?,
    private val view: View?
) : suspend (l1.G_2) -> Unit {

    override suspend fun invoke(scope: l1.G_2) {
        val collector = HapticFeedbackCollector(state, value, view)
        i0.c0_2.b(scope, collector)
    }

    class HapticFeedbackCollector(
        private val state: MeasureState<Any?>,
        private val value: Any?,
        private val view: View?
    ) : suspend (l1.c_2) -> Unit {

        override suspend fun invoke(scope: l1.c_2) {
            // Waits for the first pointer down before checking whether dragging is allowed.
            val canDragState: l1.y_2 = i0.E0_2.c(scope, true, 2)
            
            val canDrag = state.canDrag.value as Boolean
            // When dragging is not allowed the gesture is ignored, with no start callback and no
            // haptic.
            if (!canDrag) {
                return
            }
            
            state.onDragStart(value)
            
            if (view != null) {
                ReorderableListKt.minIntLocal
                // From API 34 a dedicated feedback constant is used; older versions fall back to
                // 0.
                val feedbackType = if (Build.VERSION.SDK_INT >= 34) 25 else 0
                view.performHapticFeedback(feedbackType)
            }
            
            canDragState.a()
            
            val completionHandler = DragCompletionHandler(state, value)
            // Tracks the drag of this pointer until it ends; onDragStop always runs after, whether
            // the drag completed or not.
            i0.T_2.h(scope, canDragState.a, completionHandler)
            state.onDragStop(value)
        }
    }
}

package app.search.ui

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Clears focus when a tap is released outside the rect returned by [boundsProvider],
 * widened by the extended touch padding. Nothing happens while no rect is available.
 */
class DismissOnOutsideTap(
    private val boundsProvider: () -> androidx.compose.ui.geometry.Rect?,
    private val focusManager: FocusManager
)
{
    /**
     * Loops for as long as the pointer input scope runs; cancellation of the coroutine ends it.
     */
    suspend fun invoke(scope: PointerInputScope)
    {
        scope.awaitPointerEventScope {
            while (true)
            {
                val event = awaitPointerEvent(PointerEventPass.Main)
                // Only events in which every pointer was released and consumed are handled
                if (!event.changes.all { it.isConsumed && it.previousPressed && !it.pressed })
                    continue
                // The first pointer alone decides the position in multi-touch events.
                val release = event.changes[0]
                val rect = boundsProvider()
                    ?: continue
                val padding = extendedTouchPadding
                // The padding widens each side, e.g. a 100 wide rect with padding 8 spans from
                // left - 8 to right + 8, 116 wide.
                val left = rect.left - padding.width
                val top = rect.top - padding.height
                val right = rect.right + padding.width
                val bottom = rect.bottom + padding.height
                val tap = release.position
                // Left and top edges are inclusive, right and bottom exclusive.
                val isInside = tap.x >= left && tap.x < right &&
                    tap.y >= top && tap.y < bottom
                if (!isInside)
                    // Focus is cleared without forcing, so a focused element may refuse to give it
                    // up.
                    focusManager.clearFocus(false)
            }
        }
    }

}

/*
 * A nested scroll connection that emits a signal into the shared flow after any child scroll
 * consumed distance along the axis given by the orientation supplier.
 */
package app.ui

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import kotlinx.coroutines.flow.MutableSharedFlow

internal class FlingStopConnection(
    val orientation: () -> Orientation,
    val flingChannel: MutableSharedFlow<Unit>
) : NestedScrollConnection {
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        // Signal whenever a scroll along the current orientation consumed some distance.
        if ((if (orientation() == Orientation.Horizontal) consumed.x else consumed.y) != 0f) {
            // tryEmit never suspends; whether the value is kept depends on the flow's buffer.
            flingChannel.tryEmit(Unit)
        }
        // Never consumes anything, so all leftover scroll continues to the parent.
        return Offset.Zero
    }
}

package app.ui

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Reports each nested scroll that moved the content along the indicator's orientation to events,
 * so the scroll indicator shows; it consumes nothing.
 */
internal class ScrollEventConnection(
    private val orientation: () -> Orientation,
    private val events: MutableSharedFlow<Unit>,
) : NestedScrollConnection {
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        val delta = if (orientation() == Orientation.Vertical) consumed.y else consumed.x
        if (delta != 0f) {
            events.tryEmit(Unit)
        }
        return Offset.Zero
    }
}

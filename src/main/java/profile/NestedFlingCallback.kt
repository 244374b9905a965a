/*
 * Calls the given callback on every post-scroll pass of a nested scroll, then returns a zero
 * offset so it consumes none of the leftover scroll.
 */
package profile

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

internal class NestedFlingCallback(
    private val onClick: () -> Unit
) : NestedScrollConnection {
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        onClick()
        return Offset.Zero
    }
}

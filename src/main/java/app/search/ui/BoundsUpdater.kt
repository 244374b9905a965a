/*
 * Serves as a layout callback: each call stores the element's window-space rectangle in
 * SearchState.selectedItem.
 */
package app.search.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.round

class BoundsUpdater(
    private val holder: SearchState,
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(it: LayoutCoordinates) {
        // The window offset is rounded to whole pixels, so a position of (10.4, 20.6) and a size
        // of 100x50 give IntRect(10, 21, 110, 71).
        val position = it.localToWindow(Offset.Zero).round()
        val size = it.size

        val newBounds =
            IntRect(
                left = position.x,
                top = position.y,
                right = position.x + size.width,
                bottom = position.y + size.height,
            )
        holder.selectedItem = newBounds
    }
}

/*
 * Placement block for every status other than Error; it puts the measured child at the layout's
 * top-left corner.
 */
package app.webview

import androidx.compose.ui.layout.Placeable

class PlaceChildBlock(
    val placeable: Placeable,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(layout: Placeable.PlacementScope) {
        with(layout) {
            placeable.place(0, 0)
        }
    }
}

/*
 * Used by MeasureLayoutPolicy in the error state, so the measured child stays hidden.
 */
package app.webview

import androidx.compose.ui.layout.Placeable

class EmptyLayoutBlock : Function1<Placeable.PlacementScope, Unit> {
    // Places nothing
    override fun invoke(layout: Placeable.PlacementScope) {
    }
}

/*
 * Stacks the children vertically at x zero, each placed below the previous one's height plus the
 * fixed spacing.
 */
package app.ui

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.util.fastForEach

class ColumnPlacer2(private val spacing: Int, private val children: ArrayList<Placeable>) : (Placeable.PlacementScope) -> Unit {
  override fun invoke(layout: Placeable.PlacementScope) {
    var y = 0
    children.fastForEach { child ->
      with(layout) { child.placeRelative(x = 0, y = y) }
      y += child.height + spacing
    }
  }
}

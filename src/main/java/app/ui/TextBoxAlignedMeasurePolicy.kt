package app.ui

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

internal fun TextBoxAlignedMeasurePolicy(spacing: Dp): MeasurePolicy = MeasurePolicy { measurables, constraints ->
  val spacingPx = spacing.roundToPx()
  var maxWidth = constraints.minWidth
  // Falls back to the last child when no child has layoutId "TextBox".
  val textBoxIndex = measurables.indexOfFirst { it.layoutId == "TextBox" }.takeIf { it >= 0 } ?: measurables.lastIndex
  val placeables = arrayOfNulls<Placeable>(measurables.size)
  var usedHeight = 0
  // The TextBox is measured last so that it gets the height left over by the other children
  measurables.indices.forEach { index0 ->
    val index = when (index0) {
      in 0..<textBoxIndex -> index0
      // The final pass measures the TextBox; later children shift one index back, e.g. TextBox at
      // 1 of 4 gives order 0, 2, 3, 1.
      measurables.lastIndex -> textBoxIndex
      else -> index0 + 1
    }
    // With unbounded height the remaining height stays Infinity instead of being reduced.
    val remainingHeight = constraints.maxHeight.takeIf { it != Constraints.Infinity }?.minus(usedHeight)?.coerceAtLeast(0) ?: constraints.maxHeight
    val itemConstraints = if (index != textBoxIndex) {
      constraints.copy(minHeight = 0, maxHeight = remainingHeight) // Allow flexible height for non-TextBox
    } else {
      constraints.copy(minHeight = (constraints.minHeight - usedHeight).coerceAtLeast(0), maxHeight = remainingHeight) // TextBox fills the remaining minimum height
    }
    val placeable = measurables[index].measure(itemConstraints)
    maxWidth = maxOf(maxWidth, placeable.width)
    usedHeight += placeable.height + spacingPx
    placeables[index] = placeable
  }
  // The trailing spacing added after the last child is removed from the reported height.
  layout(maxWidth, usedHeight - spacingPx) {
    var y = 0
    placeables.forEach { placeable ->
      placeable?.placeRelative(0, y)
      y += (placeable?.height ?: 0) + spacingPx // Stack vertically with spacing in px
    }
  }
}

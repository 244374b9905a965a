/*
 * Measures the first child as a header and the rest as bodies capped by the height the header and
 * the controller's footer leave, then stacks all of them at x zero in a layout of the constraints'
 * maximum size.
 */
package app.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.util.fastForEach
import androidx.compose.ui.util.fastMap

class HeaderBodyMeasurePolicy(private val config: PagerController) : MeasurePolicy {
  override fun MeasureScope.measure(measureables: List<Measurable>, constraints: Constraints): MeasureResult {
    val header = measureables[0].measure(constraints.copy(minWidth = 0, minHeight = 0))
    val headerHeight = header.height
    val remaining = constraints.maxHeight - headerHeight
    // Every body shares one cap: maxHeight 800, header 100 and footer 50 give each body at most
    // 650, and a negative result becomes zero.
    val bodyConstraints = constraints.copy(
      minWidth = 0,
      minHeight = 0,
      maxHeight = (remaining - config.footerHeight()).coerceAtLeast(0),
    )
    val bodies = measureables.subList(1, measureables.size).fastMap { it.measure(bodyConstraints) }
    return layout(constraints.maxWidth, constraints.maxHeight) {
      var y = 0
      val placeables = listOf(header) + bodies
      placeables.fastForEach {
        it.placeRelative(0, y)
        y += it.height
      }
    }
  }
}

/*
 * Builds a 24×25 folder outline as an ImageVector on the first access of folderOutline, stores it
 * in a file-private slot, and returns that same instance on every later access.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.ui.DefaultHolder

/**
 * Null until the getter's first run; afterwards it holds the built icon.
 */
private var folderOutlineCached: ImageVector? = null

public val DefaultHolder.folderOutline: ImageVector
  get() {
    val cacheIcon = folderOutlineCached
    if (cacheIcon != null) {
      return cacheIcon
    }
    return ImageVector.Builder(
      name = "Folder outline",
      defaultWidth = 24.0.dp,
      defaultHeight = 25.0.dp,
      viewportWidth = 24.0f,
      viewportHeight = 25.0f,
    ).apply {
      // Even-odd filling makes the first contour a hole, since it lies wholly inside the second:
      // inner edges at x 3 and 21 against outer edges at 1.5 and 22.5 leave a band 1.5 units wide.
      path(fill = SolidColor(Color(0xFF212121)), pathFillType = PathFillType.EvenOdd) {
        moveTo(21.0f, 20.0f)
        // Outline
        horizontalLineTo(3.0f)
        verticalLineTo(8.96f)
        lineTo(4.1318f, 5.0f)
        horizontalLineTo(9.6187f)
        lineTo(10.647f, 7.1473f)
        lineTo(11.055f, 8.0f)
        horizontalLineTo(12.0f)
        horizontalLineTo(21.0f)
        verticalLineTo(20.0f)
        close()
        // Outer contour, with rounded corners and the raised tab on the upper left.
        moveTo(21.0f, 6.5f)
        horizontalLineTo(12.0f)
        lineTo(10.9725f, 4.3527f)
        curveTo(10.7227f, 3.8315f, 10.197f, 3.5f, 9.6187f, 3.5f)
        horizontalLineTo(4.1318f)
        curveTo(3.4613f, 3.5f, 2.8733f, 3.944f, 2.6895f, 4.5883f)
        lineTo(1.5f, 8.75f)
        verticalLineTo(20.0f)
        curveTo(1.5f, 20.828f, 2.172f, 21.5f, 3.0f, 21.5f)
        horizontalLineTo(21.0f)
        curveTo(21.828f, 21.5f, 22.5f, 20.828f, 22.5f, 20.0f)
        verticalLineTo(8.0f)
        curveTo(22.5f, 7.172f, 21.828f, 6.5f, 21.0f, 6.5f)
        close()
      }
    }.build()
      .also { folderOutlineCached = it }
  }

/*
 * Builds a right-pointing chevron as an ImageVector on the first read of arrowForward and keeps it
 * in the private _arrowForward variable, so every later read returns that same object.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.ui.DefaultHolder

public val DefaultHolder.Instance.arrowForward: ImageVector
    get() {
        if (_arrowForward != null) {
            return _arrowForward!!
        }
        _arrowForward = Builder(
            name = "ArrowForward", defaultWidth = 8.0.dp,
            defaultHeight = 14.0.dp, viewportWidth = 8.0f,
            viewportHeight = 14.0f
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                pathFillType = EvenOdd
            ) {
                // The viewport and the default size are both 8 by 14, so one unit is one dp. The
                // outline traces a band about one unit wide: from the top end to the inner tip at
                // (6.293, 7), down to the bottom end, then out to the outer tip at (7.707, 7).
                moveTo(1.207f, 0.5f)
                lineTo(0.5f, 1.207f)
                lineTo(6.293f, 7f)
                lineTo(0.5f, 12.793f)
                lineTo(1.207f, 13.5f)
                lineTo(7.707f, 7f)
                lineTo(1.207f, 0.5f)
                close()
            }
        }.build()
        return _arrowForward!!
    }

private var _arrowForward: ImageVector? = null

/*
 * Lazily builds an upward chevron ImageVector on a 24-unit viewport and caches it at file level
 * for reuse.
 */
package app.icons

import app.ui.DefaultHolder
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private var _chevronUpIcon: ImageVector? = null

@Suppress("UnusedReceiverParameter")
val DefaultHolder.ChevronUpIcon: ImageVector
    get() {
        val current = _chevronUpIcon
        if (current != null) return current

        // Viewport and default size match, so one path unit maps to one dp.
        return ImageVector.Builder(
            name = "Chevron up",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The outline is both filled and stroked with the same grey: the band is 1.5 units
            // thick, and the 2-unit stroke spreads 1 unit past each edge, so it renders about 3.5
            // units wide. Cap style has no effect because the only subpath is closed.
            path(
                fill = SolidColor(Color(0xff_75_75_75)),
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xff_75_75_75)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(2.4053f, 16.3447f)
                lineTo(3.4658f, 17.4052f)
                lineTo(12.1553f, 8.7157f)
                lineTo(20.8448f, 17.4052f)
                lineTo(21.9053f, 16.3447f)
                lineTo(12.1553f, 6.5947f)
                lineTo(2.4053f, 16.3447f)
                close()
            }
        }.build().also { _chevronUpIcon = it }
    }

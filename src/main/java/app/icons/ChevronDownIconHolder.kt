/*
 * Builds and caches a 24 by 24 downward chevron whose outline is both filled and stroked in the
 * same opaque color. The first call stores the ImageVector, and later calls return it.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.ui.DefaultHolder

/**
 * Cached ImageVector holder for ChevronDown icon.
 */
object ChevronDownIconHolder {
    private var cachedIcon: ImageVector? = null

    fun DefaultHolder.getChevronDownIcon(): ImageVector {
        cachedIcon?.let { return it }
        return ImageVector.Builder(
            name = "Chevron down",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The fill covers a band 1.5 units thick. The 2-unit stroke is centered on the outline
            // and adds 1 unit on each side, so the drawn arms are about 3.5 thick. Every corner is
            // 90 degrees, which gives a miter ratio of about 1.41; that is under the limit of 4,
            // so the corners stay sharp.
            path(
                fill = SolidColor(Color(0xFF757575)),
                fillAlpha = 1f,
                stroke = SolidColor(Color(0xFF757575)),
                strokeAlpha = 1f,
                strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The arms run at 45 degrees from x 2.4 and x 21.9 to the tip at x 12.1553, where
                // the outer edge reaches y 17.4052 and the inner edge y 15.2842.
                moveTo(21.9053f, 7.6552f)
                lineTo(20.8448f, 6.5947f)
                lineTo(12.1553f, 15.2842f)
                lineTo(3.4658f, 6.5947f)
                lineTo(2.4053f, 7.6552f)
                lineTo(12.1553f, 17.4052f)
                lineTo(21.9053f, 7.6552f)
                close()
            }
        }.build().also { cachedIcon = it }
    }
}

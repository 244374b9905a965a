/*
 * Builds and caches a 16 by 16 check mark drawn as one filled outline with no stroke. The first
 * call stores the built ImageVector, and later calls return that same instance.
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
 * Cached ImageVector holder for Check icon.
 */
object CheckIconHolder {
    /**
     * Null until getCheckIcon first runs; only that function assigns it.
     */
    private var cachedIcon: ImageVector? = null

    fun DefaultHolder.getCheckIcon(): ImageVector {
        cachedIcon?.let { return it }
        return ImageVector.Builder(
            name = "Check",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // The outline is one simple polygon, so EvenOdd fill gives the same result as NonZero
            // here.
            path(
                fill = SolidColor(Color(0xFF757575)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Two pairs of parallel edges, offset by (0.707,0.707), give 45-degree arms that
                // are 1 unit thick. The vertex sits at x 5.5, between y 11.7925 on the inner edge
                // and y 13.207 on the outer edge.
                moveTo(15.0f, 3.7070f)
                lineTo(14.2930f, 3.0f)
                lineTo(5.5f, 11.7925f)
                lineTo(1.7070f, 8.0f)
                lineTo(1.0f, 8.7070f)
                lineTo(5.5f, 13.2070f)
                lineTo(15.0f, 3.7070f)
                close()
            }
        }.build().also { cachedIcon = it }
    }
}

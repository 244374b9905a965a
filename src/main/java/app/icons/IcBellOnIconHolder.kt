/*
 * Builds and caches a 24 by 24 bell from two filled paths, a clapper and a body. The geometry
 * matches the first two paths of the IcBellOff drawing, but with a different fill and no slash.
 * The first call stores the built ImageVector in the private field, and each later call returns
 * that instance.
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
 * Cached ImageVector holder for IcBellOn icon.
 */
object IcBellOnIconHolder {
    /**
     * Null until getIcBellOnIcon first runs; only that function assigns it.
     */
    private var cachedIcon: ImageVector? = null

    /**
     * Returns the cached vector if one is present; otherwise it builds, stores and returns it. The
     * DefaultHolder receiver is not read.
     */
    fun DefaultHolder.getIcBellOnIcon(): ImageVector {
        cachedIcon?.let { return it }
        return ImageVector.Builder(
            name = "IcBellOn",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The transparent, zero-width stroke leaves only the fill visible.
            path(
                fill = SolidColor(Color(0xFF545454)),
                fillAlpha = 1f,
                stroke = SolidColor(Color(0x00000000)),
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Clapper: curves of radius 2.25 through (12,19.875) that meet the flat edge at y
                // 17.625. The open subpath is closed implicitly when filled.
                moveTo(12.0f, 19.8750f)
                curveTo(13.2422f, 19.8750f, 14.2500f, 18.8672f, 14.2500f, 17.6250f)
                lineTo(9.7500f, 17.6250f)
                curveTo(9.7500f, 18.8672f, 10.7578f, 19.8750f, 12.0f, 19.8750f)
            }
            path(
                fill = SolidColor(Color(0xFF545454)),
                fillAlpha = 1f,
                stroke = SolidColor(Color(0x00000000)),
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Body: a dome of radius 5.625 centered at (12,9.75), sides down to y 14.25, and
                // flares out to a base spanning x 5.25 to 18.75 and y 15.375 to 16.5.
                moveTo(17.6250f, 14.2500f)
                lineTo(17.6250f, 9.7500f)
                curveTo(17.6250f, 6.6445f, 15.1055f, 4.1250f, 12.0f, 4.1250f)
                curveTo(8.8945f, 4.1250f, 6.3750f, 6.6445f, 6.3750f, 9.7500f)
                lineTo(6.3750f, 14.2500f)
                curveTo(6.3750f, 14.8711f, 5.8711f, 15.3750f, 5.2500f, 15.3750f)
                lineTo(5.2500f, 16.5000f)
                lineTo(18.7500f, 16.5000f)
                lineTo(18.7500f, 15.3750f)
                curveTo(18.1289f, 15.3750f, 17.6250f, 14.8711f, 17.6250f, 14.2500f)
            }
        }.build().also { cachedIcon = it }
    }
}

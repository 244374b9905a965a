/*
 * Builds and caches a 24 by 24 bell crossed by a diagonal slash, using four filled paths painted
 * in order: clapper, bell body, slash, then a band with a different fill along one side of the
 * slash. Later paths paint over earlier ones, so the last band hides the part of the bell it
 * crosses and separates the slash from the bell on that side. The first call stores the
 * ImageVector in the private field, and later calls return that instance.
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
 * Cached ImageVector holder for IcBellOff icon.
 */
object IcBellOffIconHolder {
    /**
     * Null until getIcBellOffIcon first runs; nothing here resets it.
     */
    private var cachedIcon: ImageVector? = null

    fun DefaultHolder.getIcBellOffIcon(): ImageVector {
        cachedIcon?.let { return it }
        return ImageVector.Builder(
            name = "IcBellOff",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The stroke brush is fully transparent and 0 wide in all four paths, so only the fill
            // shows.
            path(
                fill = SolidColor(Color(0xFFC5C5C5)),
                fillAlpha = 1f,
                stroke = SolidColor(Color(0x00000000)),
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Clapper: two curves of radius 2.25 run from (9.75,17.625) to (14.25,17.625)
                // through (12,19.875). The subpath is not closed; filling closes it along the flat
                // top edge.
                moveTo(12.0f, 19.8750f)
                curveTo(13.2422f, 19.8750f, 14.2500f, 18.8672f, 14.2500f, 17.6250f)
                lineTo(9.7500f, 17.6250f)
                curveTo(9.7500f, 18.8672f, 10.7578f, 19.8750f, 12.0f, 19.8750f)
            }
            path(
                fill = SolidColor(Color(0xFFC5C5C5)),
                fillAlpha = 1f,
                stroke = SolidColor(Color(0x00000000)),
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Bell body: a dome of radius 5.625 centered at (12,9.75), straight sides down to
                // y 14.25, and curved flares out to x 5.25 and 18.75. The base runs from y 15.375
                // to 16.5, ending 1.125 above the top of the clapper.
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
            path(
                fill = SolidColor(Color(0xFFC5C5C5)),
                fillAlpha = 1f,
                stroke = SolidColor(Color(0x00000000)),
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Slash: a band about 1.12 units across, running from upper right to lower left,
                // with corners at (19.16,4.84), (4.84,19.16), (4.05,18.36) and (18.36,4.05).
                moveTo(19.1602f, 4.8398f)
                lineTo(4.8398f, 19.1602f)
                lineTo(4.0469f, 18.3633f)
                lineTo(18.3633f, 4.0469f)
                close()
                moveTo(19.1602f, 4.8398f)
            }
            // Painted last, so it covers the bell and clapper wherever it overlaps them.
            path(
                fill = SolidColor(Color(0xFFFFFFFF)),
                fillAlpha = 1f,
                stroke = SolidColor(Color(0x00000000)),
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Shares the edge from (4.84,19.16) to (19.16,4.84) with the slash and lies on its
                // lower-right side, with about the same 1.12 width.
                moveTo(19.9531f, 5.6367f)
                lineTo(5.6367f, 19.9531f)
                lineTo(4.8398f, 19.1602f)
                lineTo(19.1602f, 4.8398f)
                close()
                moveTo(19.9531f, 5.6367f)
            }
        }.build().also { cachedIcon = it }
    }
}

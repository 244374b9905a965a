/*
 * Builds and caches a 16 by 16 warning triangle from two paths: a triangular outline with rounded
 * corners, and an exclamation mark made of a bar and a dot. Both paths use NonZero fill, so the
 * winding direction of each subpath decides whether an inner shape becomes a hole. The first call
 * stores the built ImageVector in the private field, and later calls return that same instance.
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
 * Cached ImageVector holder for WarningOutlined icon.
 */
object WarningOutlinedIconHolder {
    /**
     * Null until getWarningOutlinedIcon first runs; only that function assigns it.
     */
    private var cachedIcon: ImageVector? = null

    /**
     * The DefaultHolder receiver limits where this can be called; the body does not read it.
     */
    fun DefaultHolder.getWarningOutlinedIcon(): ImageVector {
        cachedIcon?.let { return it }
        return ImageVector.Builder(
            name = "WarningOutlined",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // Under NonZero, a point stays empty only if its winding count is zero. The outline
            // therefore works only because its two subpaths run in opposite directions.
            path(
                fill = SolidColor(Color(0xFFDF0101)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Outer triangle: apex near (8,1.5) and a base along y 14 from x 1.7 to 14.3, with
                // cubic curves rounding each corner.
                moveTo(14.9101f, 12.9700f)
                lineTo(8.6251f, 1.8600f)
                curveTo(8.5611f, 1.7511f, 8.4697f, 1.6609f, 8.3601f, 1.5982f)
                curveTo(8.2505f, 1.5354f, 8.1264f, 1.5024f, 8.0001f, 1.5024f)
                curveTo(7.8738f, 1.5024f, 7.7497f, 1.5354f, 7.6400f, 1.5982f)
                curveTo(7.5304f, 1.6609f, 7.4391f, 1.7511f, 7.3751f, 1.8600f)
                lineTo(1.0901f, 12.9700f)
                curveTo(1.0312f, 13.0770f, 1.0015f, 13.1977f, 1.0041f, 13.3198f)
                curveTo(1.0066f, 13.4420f, 1.0414f, 13.5613f, 1.1047f, 13.6657f)
                curveTo(1.1681f, 13.7702f, 1.2579f, 13.8561f, 1.3651f, 13.9148f)
                curveTo(1.4722f, 13.9735f, 1.5929f, 14.0029f, 1.7151f, 14.0000f)
                horizontalLineTo(14.2851f)
                curveTo(14.4072f, 14.0029f, 14.5279f, 13.9735f, 14.6351f, 13.9148f)
                curveTo(14.7422f, 13.8561f, 14.8320f, 13.7702f, 14.8954f, 13.6657f)
                curveTo(14.9588f, 13.5613f, 14.9935f, 13.4420f, 14.9961f, 13.3198f)
                curveTo(14.9987f, 13.1977f, 14.9690f, 13.0770f, 14.9101f, 12.9700f)
                close()
                // Inner triangle: apex (8,2.785) and base along y 13 from x 2.22 to 13.78, traced
                // in the opposite turning direction from the outer one. A point inside it gets +1
                // and -1, a winding of 0, so it stays empty and the outline is 1 unit thick along
                // the base. Reversing this subpath would fill the whole triangle.
                moveTo(2.2201f, 13.0000f)
                lineTo(8.0001f, 2.7850f)
                lineTo(13.7801f, 13.0000f)
                horizontalLineTo(2.2201f)
                close()
            }
            // The two subpaths here do not overlap (the bar ends at y 9.355 and the dot begins at
            // y 10.1), so NonZero fills both whatever their direction.
            path(
                fill = SolidColor(Color(0xFFDF0101)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Dot: a near-circle centered about (8,11.05) with a radius close to 0.97, built
                // from cubic segments.
                moveTo(8.0001f, 12.0000f)
                curveTo(7.8740f, 12.0027f, 7.7487f, 11.9797f, 7.6318f, 11.9324f)
                curveTo(7.5149f, 11.8851f, 7.4089f, 11.8146f, 7.3201f, 11.7250f)
                curveTo(7.2297f, 11.6374f, 7.1578f, 11.5325f, 7.1087f, 11.4165f)
                curveTo(7.0596f, 11.3006f, 7.0343f, 11.1759f, 7.0343f, 11.0500f)
                curveTo(7.0343f, 10.9241f, 7.0596f, 10.7995f, 7.1087f, 10.6835f)
                curveTo(7.1578f, 10.5676f, 7.2297f, 10.4627f, 7.3201f, 10.3750f)
                curveTo(7.4098f, 10.2871f, 7.5161f, 10.2179f, 7.6329f, 10.1715f)
                curveTo(7.7496f, 10.1252f, 7.8745f, 10.1026f, 8.0001f, 10.1050f)
                curveTo(8.2551f, 10.1010f, 8.5014f, 10.1980f, 8.6851f, 10.3750f)
                curveTo(8.7755f, 10.4627f, 8.8474f, 10.5676f, 8.8965f, 10.6835f)
                curveTo(8.9456f, 10.7995f, 8.9709f, 10.9241f, 8.9709f, 11.0500f)
                curveTo(8.9709f, 11.1759f, 8.9456f, 11.3006f, 8.8965f, 11.4165f)
                curveTo(8.8474f, 11.5325f, 8.7755f, 11.6374f, 8.6851f, 11.7250f)
                curveTo(8.5952f, 11.8145f, 8.4882f, 11.8849f, 8.3705f, 11.9322f)
                curveTo(8.2528f, 11.9794f, 8.1269f, 12.0025f, 8.0001f, 12.0000f)
                close()
                // Bar: tapers from 1.5 wide at the top (x 7.27 to 8.77, y 5) to 1.28 wide at the
                // bottom (x 7.37 to 8.65, y 9.355).
                moveTo(7.3701f, 9.3550f)
                lineTo(7.2701f, 5.0000f)
                horizontalLineTo(8.7701f)
                lineTo(8.6501f, 9.3550f)
                horizontalLineTo(7.3701f)
                close()
            }
        }.build().also { cachedIcon = it }
    }
}

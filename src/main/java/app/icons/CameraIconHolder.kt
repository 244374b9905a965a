/*
 * Builds a 24 by 24 single-path camera outline and caches the built ImageVector in the singleton's
 * private field, returning the same instance on later calls. The path holds four subpaths: an
 * inner body edge, a rounded outer body edge, and two concentric circles. The EvenOdd fill turns
 * each nested pair into a 1.5-unit band.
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
 * Cached ImageVector holder for Camera icon.
 */
object CameraIconHolder {
    /**
     * Null until the first build; only getCameraIcon assigns it.
     */
    private var cachedIcon: ImageVector? = null

    /**
     * The DefaultHolder receiver limits where this can be called; the body never uses it.
     */
    fun DefaultHolder.getCameraIcon(): ImageVector {
        cachedIcon?.let { return it }
        return ImageVector.Builder(
            name = "Camera",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // EvenOdd counts how many subpaths enclose a point, so nesting decides holes, not
            // drawing direction. A point at the lens center lies inside all four subpaths (even,
            // so unfilled). A point on the lens ring lies inside three (odd, so filled). A point
            // elsewhere inside the body lies inside two (unfilled).
            path(
                fill = SolidColor(Color(0xFF212121)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Inner body edge: a rectangle from x 3 to 21 and y 6.75 to 20.25, with a raised
                // hump between x 8.427 and 15.573 that reaches up to y 3.75.
                moveTo(3.0f, 6.7501f)
                verticalLineTo(20.2501f)
                horizontalLineTo(21.0f)
                verticalLineTo(6.7501f)
                horizontalLineTo(15.573f)
                lineTo(14.073f, 3.7501f)
                horizontalLineTo(9.927f)
                lineTo(8.427f, 6.7501f)
                horizontalLineTo(3.0f)
                close()
                // Outer body edge, 1.5 units outside the inner one. It spans x 1.5 to 22.5 with
                // corner curves of radius 1.5, and the top of its hump sits at y 2.25.
                moveTo(16.5f, 5.2501f)
                horizontalLineTo(21.0f)
                curveTo(21.828f, 5.2501f, 22.5f, 5.9221f, 22.5f, 6.7501f)
                verticalLineTo(20.2501f)
                curveTo(22.5f, 21.0781f, 21.828f, 21.7501f, 21.0f, 21.7501f)
                horizontalLineTo(3.0f)
                curveTo(2.172f, 21.7501f, 1.5f, 21.0781f, 1.5f, 20.2501f)
                verticalLineTo(6.7501f)
                curveTo(1.5f, 5.9221f, 2.172f, 5.2501f, 3.0f, 5.2501f)
                horizontalLineTo(7.5f)
                lineTo(8.5852f, 3.0788f)
                curveTo(8.8395f, 2.5711f, 9.3593f, 2.2501f, 9.927f, 2.2501f)
                horizontalLineTo(14.073f)
                curveTo(14.6407f, 2.2501f, 15.1605f, 2.5711f, 15.4147f, 3.0788f)
                lineTo(16.5f, 5.2501f)
                close()
                // Inner lens circle: center (12,13.125), radius 4.125, drawn as four cubic quarter
                // arcs.
                moveTo(7.875f, 13.1251f)
                curveTo(7.875f, 15.3998f, 9.7253f, 17.2501f, 12.0f, 17.2501f)
                curveTo(14.2747f, 17.2501f, 16.125f, 15.3998f, 16.125f, 13.1251f)
                curveTo(16.125f, 10.8503f, 14.2747f, 9.0001f, 12.0f, 9.0001f)
                curveTo(9.7253f, 9.0001f, 7.875f, 10.8503f, 7.875f, 13.1251f)
                close()
                // Outer lens circle with the same center and radius 5.625, so the ring is 1.5
                // thick and matches the body band.
                moveTo(6.375f, 13.1251f)
                curveTo(6.375f, 10.0186f, 8.8927f, 7.5001f, 12.0f, 7.5001f)
                curveTo(15.1073f, 7.5001f, 17.625f, 10.0186f, 17.625f, 13.1251f)
                curveTo(17.625f, 16.2323f, 15.1073f, 18.7501f, 12.0f, 18.7501f)
                curveTo(8.8927f, 18.7501f, 6.375f, 16.2323f, 6.375f, 13.1251f)
                close()
            }
        }.build().also { cachedIcon = it }
    }
}

/*
 * Builds a 24dp vector icon on the first read of DefaultHolder.Rakumaruto from one even-odd path
 * made of five closed contours. It caches the icon in a file-private var, so later reads return
 * the same ImageVector.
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

val DefaultHolder.Rakumaruto: ImageVector
    get() {
        // Fast path: a filled cache returns before any builder allocation.
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        // The viewport is 24 by 24 at a 24dp default size, so each path unit is 1dp until the icon
        // is drawn at another size.
        cachedIcon = ImageVector.Builder(
            name = "Rakumarutto",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0F,
            viewportHeight = 24.0F,
        ).apply {
            // The stroke is null, so the width, cap, join and miter values draw nothing and only
            // the even-odd fill shows. The first contour (x 3.75 to 12.75, y 4.5 to 18.75) lies
            // inside the third (x 2.25 to 14.25, y 3.0 to 20.25, dipping to 21.75 between x 5.388
            // and 9.612), which leaves a hollow frame. Tracing (7.5, 19.5): it lies inside the
            // third contour and the second, a circle of radius 0.75, so it is crossed twice and
            // stays empty. By contrast, (7.5, 21.0) lies inside the third alone and is filled. The
            // circle at (18.75, 19.5) sits in the band of the last contour in the same way.
            path(
                fill = SolidColor(Color(0xFF212121)),
                pathFillType = PathFillType.EvenOdd,
                stroke = null,
                strokeLineWidth = 0.0F,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0F,
                pathBuilder = {
                    moveTo(9.612f, 18.7501f)
                    horizontalLineTo(12.75f)
                    verticalLineTo(4.5001f)
                    horizontalLineTo(3.75f)
                    verticalLineTo(18.7501f)
                    horizontalLineTo(5.388f)
                    curveTo(5.6978f, 17.8786f, 6.5212f, 17.2501f, 7.5f, 17.2501f)
                    curveTo(8.4788f, 17.2501f, 9.3022f, 17.8786f, 9.612f, 18.7501f)
                    close()
                    moveTo(6.75f, 19.5001f)
                    curveTo(6.75f, 19.9141f, 7.086f, 20.2501f, 7.5f, 20.2501f)
                    curveTo(7.914f, 20.2501f, 8.25f, 19.9141f, 8.25f, 19.5001f)
                    curveTo(8.25f, 19.0861f, 7.914f, 18.7501f, 7.5f, 18.7501f)
                    curveTo(7.086f, 18.7501f, 6.75f, 19.0861f, 6.75f, 19.5001f)
                    close()
                    moveTo(3.75f, 3.0001f)
                    horizontalLineTo(12.75f)
                    curveTo(13.575f, 3.0001f, 14.25f, 3.6751f, 14.25f, 4.5001f)
                    verticalLineTo(20.2501f)
                    horizontalLineTo(9.612f)
                    curveTo(9.3022f, 21.1216f, 8.4788f, 21.7501f, 7.5f, 21.7501f)
                    curveTo(6.5212f, 21.7501f, 5.6978f, 21.1216f, 5.388f, 20.2501f)
                    horizontalLineTo(3.75f)
                    curveTo(2.925f, 20.2501f, 2.25f, 19.5751f, 2.25f, 18.7501f)
                    verticalLineTo(4.5001f)
                    curveTo(2.25f, 3.6751f, 2.925f, 3.0001f, 3.75f, 3.0001f)
                    close()
                    moveTo(18.0f, 19.5001f)
                    curveTo(18.0f, 19.9141f, 18.336f, 20.2501f, 18.75f, 20.2501f)
                    curveTo(19.164f, 20.2501f, 19.5f, 19.9141f, 19.5f, 19.5001f)
                    curveTo(19.5f, 19.0861f, 19.164f, 18.7501f, 18.75f, 18.7501f)
                    curveTo(18.336f, 18.7501f, 18.0f, 19.0861f, 18.0f, 19.5001f)
                    close()
                    moveTo(15.75f, 6.0001f)
                    horizontalLineTo(18.75f)
                    lineTo(22.5f, 13.5001f)
                    verticalLineTo(18.7501f)
                    curveTo(22.5f, 19.5781f, 21.828f, 20.2501f, 21.0f, 20.2501f)
                    horizontalLineTo(20.862f)
                    curveTo(20.5522f, 21.1216f, 19.7288f, 21.7501f, 18.75f, 21.7501f)
                    curveTo(17.7712f, 21.7501f, 16.9478f, 21.1216f, 16.638f, 20.2501f)
                    horizontalLineTo(15.75f)
                    verticalLineTo(18.7501f)
                    horizontalLineTo(16.638f)
                    curveTo(16.9478f, 17.8786f, 17.7712f, 17.2501f, 18.75f, 17.2501f)
                    curveTo(19.7288f, 17.2501f, 20.5522f, 17.8786f, 20.862f, 18.7501f)
                    horizontalLineTo(21.0f)
                    verticalLineTo(13.8548f)
                    lineTo(20.823f, 13.5001f)
                    horizontalLineTo(17.25f)
                    verticalLineTo(9.0001f)
                    horizontalLineTo(18.573f)
                    lineTo(17.823f, 7.5001f)
                    horizontalLineTo(15.75f)
                    verticalLineTo(6.0001f)
                    close()
                }
            )
        }.build()
        return cachedIcon!!
    }

/**
 * Written once by the getter above and private to this file, so the same name in the other icon
 * files is a separate variable.
 */
private var cachedIcon: ImageVector? = null

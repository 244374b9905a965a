/*
 * Lazily constructs a 24dp vector icon from one even-odd path and caches it in a file-private var,
 * so only the first read of DefaultHolder.Like pays for the build.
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
 * The getter never uses its receiver, so every DefaultHolder gets the same cached icon.
 */
val DefaultHolder.Like: ImageVector
    get() {
        // Skips the builder once the cache is filled. The `!!` is required because a mutable
        // top-level var is not smart-cast.
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        cachedIcon = ImageVector.Builder(
            name = "Like",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0F,
            viewportHeight = 24.0F,
        ).apply {
            // Under even-odd filling, the first contour (about y 3.75 to 20.0) lies inside the
            // second (about y 2.25 to 21.8). Its interior is crossed twice and left empty, so only
            // the band between them is filled, roughly 1.5 units wide at the top.
            path(
                fill = SolidColor(Color(0xFF212121)),
                pathFillType = PathFillType.EvenOdd,
                pathBuilder = {
                    moveTo(16.1547f, 16.5671f)
                    curveTo(14.4979f, 18.1414f, 12.8239f, 19.3534f, 11.8714f, 19.9991f)
                    curveTo(10.9332f, 19.3331f, 9.2854f, 18.0851f, 7.6632f, 16.4764f)
                    curveTo(5.5167f, 14.3479f, 2.9659f, 11.1304f, 3.0004f, 7.8934f)
                    curveTo(3.0252f, 5.5841f, 4.9084f, 3.7256f, 7.1989f, 3.7504f)
                    curveTo(8.6659f, 3.7661f, 9.9874f, 4.5416f, 10.7344f, 5.8256f)
                    lineTo(11.9997f, 7.9999f)
                    lineTo(13.3107f, 5.8534f)
                    curveTo(14.0854f, 4.5859f, 15.4234f, 3.8381f, 16.8897f, 3.8539f)
                    curveTo(19.1802f, 3.8786f, 21.0237f, 5.7769f, 20.9997f, 8.0854f)
                    curveTo(20.9644f, 11.3231f, 18.3454f, 14.4851f, 16.1547f, 16.5671f)
                    close()
                    moveTo(16.9062f, 2.3539f)
                    curveTo(14.8459f, 2.3321f, 13.0369f, 3.4256f, 12.0312f, 5.0711f)
                    curveTo(11.0607f, 3.4039f, 9.2749f, 2.2721f, 7.2147f, 2.2504f)
                    curveTo(4.0924f, 2.2174f, 1.5342f, 4.7366f, 1.5004f, 7.8776f)
                    curveTo(1.4217f, 15.1894f, 11.8527f, 21.8014f, 11.8527f, 21.8014f)
                    curveTo(11.8527f, 21.8014f, 22.4209f, 15.4136f, 22.4989f, 8.1011f)
                    curveTo(22.5327f, 4.9601f, 20.0284f, 2.3876f, 16.9062f, 2.3539f)
                    close()
                }
            )
        }.build()
        return cachedIcon!!
    }

/**
 * Null until the first build, and not visible from any other file.
 */
private var cachedIcon: ImageVector? = null

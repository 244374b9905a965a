/*
 * Builds a 24dp vector icon once, from a single even-odd path, and serves it from a file-private
 * cache on each later read of DefaultHolder.Invite.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.ui.DefaultHolder

val DefaultHolder.Invite: ImageVector
    get() {
        // A mutable top-level var cannot be smart-cast, hence the `!!` after the check. Once the
        // cache is filled, this returns before any builder work.
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        // The 24-unit viewport and 24dp default size give a 1:1 mapping from path units to dp.
        cachedIcon = ImageVector.Builder(
            name = "Invite",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0F,
            viewportHeight = 24.0F,
        ).apply {
            // Even-odd filling counts contour crossings, so the inner contour (traced first) and
            // the outer contour (traced second) leave only the band between them filled, whatever
            // their direction or order. A point inside both is crossed twice and stays empty. The
            // band is 1.5 units thick at the top (y 1.5001 to 3.0001) and at the bottom (about y
            // 21.0 to 22.5001).
            path(
                fill = SolidColor(Color(0xFF212121)),
                pathFillType = PathFillType.EvenOdd,
                pathBuilder = {
                    moveTo(5.2501f, 21.0121f)
                    curveTo(5.2651f, 19.8481f, 5.3094f, 16.3066f, 6.3046f, 15.3106f)
                    curveTo(6.9571f, 14.6581f, 8.1324f, 13.8443f, 9.6136f, 13.0193f)
                    curveTo(10.2196f, 12.6818f, 10.6284f, 12.0961f, 10.7356f, 11.4121f)
                    curveTo(10.8436f, 10.7228f, 10.6299f, 10.0343f, 10.1506f, 9.5228f)
                    curveTo(9.4119f, 8.7346f, 8.9941f, 8.1826f, 8.9941f, 6.0001f)
                    curveTo(8.9941f, 4.6163f, 9.7794f, 3.0001f, 11.9926f, 3.0001f)
                    curveTo(14.2081f, 3.0001f, 14.9941f, 4.6163f, 14.9941f, 6.0001f)
                    curveTo(14.9941f, 8.1826f, 14.5756f, 8.7346f, 13.8369f, 9.5228f)
                    curveTo(13.3576f, 10.0343f, 13.1446f, 10.7228f, 13.2519f, 11.4121f)
                    curveTo(13.3591f, 12.0961f, 13.7679f, 12.6818f, 14.3746f, 13.0193f)
                    curveTo(15.8559f, 13.8443f, 17.0311f, 14.6581f, 17.6836f, 15.3106f)
                    curveTo(18.6789f, 16.3066f, 18.7231f, 19.8481f, 18.7464f, 21.0001f)
                    lineTo(5.2501f, 21.0121f)
                    close()
                    moveTo(18.7441f, 14.2501f)
                    curveTo(17.7526f, 13.2593f, 16.1064f, 12.2671f, 15.1036f, 11.7091f)
                    curveTo(14.6784f, 11.4721f, 14.5981f, 10.9036f, 14.9311f, 10.5481f)
                    curveTo(15.9729f, 9.4373f, 16.4941f, 8.4998f, 16.4941f, 6.0001f)
                    curveTo(16.4941f, 3.7501f, 14.9941f, 1.5001f, 11.9926f, 1.5001f)
                    curveTo(8.9941f, 1.5001f, 7.4941f, 3.7501f, 7.4941f, 6.0001f)
                    curveTo(7.4941f, 8.4998f, 8.0146f, 9.4373f, 9.0564f, 10.5481f)
                    curveTo(9.3894f, 10.9036f, 9.3099f, 11.4721f, 8.8839f, 11.7091f)
                    curveTo(7.8811f, 12.2671f, 6.2349f, 13.2593f, 5.2441f, 14.2501f)
                    curveTo(3.9871f, 15.5071f, 3.7831f, 18.3421f, 3.7501f, 20.9933f)
                    curveTo(3.7396f, 21.8243f, 4.4109f, 22.5001f, 5.2411f, 22.5001f)
                    horizontalLineTo(18.7464f)
                    curveTo(19.5766f, 22.5001f, 20.2479f, 21.8243f, 20.2374f, 20.9933f)
                    curveTo(20.2044f, 18.3421f, 20.0004f, 15.5071f, 18.7441f, 14.2501f)
                    close()
                }
            )
        }.build()
        // Returns the instance just stored, which is the same object every later call receives.
        return cachedIcon!!
    }

/**
 * File-private, so only this getter reads or writes it.
 */
private var cachedIcon: ImageVector? = null

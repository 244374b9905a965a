/*
 * Builds a ticket-shaped coupon icon as an ImageVector and caches it in a private top-level
 * variable after the first read. Three small filled rectangles form a dashed tear line. One
 * even-odd path draws the ticket frame: an outer outline with notched sides and an inner outline
 * that cancels its middle, leaving a 1.5-unit band.
 */
package app.icons

import app.ui.DefaultHolder
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private var _couponIcon: ImageVector? = null

@Suppress("UnusedReceiverParameter")
val DefaultHolder.CouponIcon: ImageVector
    get() {
        val current = _couponIcon
        if (current != null) return current

        return ImageVector.Builder(
            name = "Coupon",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Middle dash: x 7.5–9, y 10.5–13.5, so its centre is at y 12, level with the side
            // notches.
            path(
                fill = SolidColor(Color(0xff_42_42_42)),
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(7.5f, 10.5f)
                horizontalLineTo(9.0f)
                verticalLineTo(13.5f)
                horizontalLineTo(7.5f)
                verticalLineTo(10.5f)
                close()
            }

            // Top dash, y 6–9; the dashes are 3 units tall with 1.5-unit gaps.
            path(
                fill = SolidColor(Color(0xff_42_42_42)),
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(9.0f, 6.0f)
                horizontalLineTo(7.5f)
                verticalLineTo(9.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(6.0f)
                close()
            }

            path(
                fill = SolidColor(Color(0xff_42_42_42)),
                pathFillType = PathFillType.NonZero,
            ) {
                // Bottom dash, y 15–18.
                moveTo(7.5f, 15.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(7.5f)
                verticalLineTo(15.0f)
                close()
            }

            // EvenOdd is needed here: the inner outline lies wholly inside the outer one, and only
            // the area covered once stays filled.
            path(
                fill = SolidColor(Color(0xff_42_42_42)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer edge spans x 1.5–22.5 and y 3–21. Side notches are half circles of radius
                // 1.5 centred at (22.5, 12) and (1.5, 12), and the corners are quarter circles of
                // radius 1.5. Each quarter is two cubics meeting at its 45-degree point, such as
                // (21.4393, 10.9393) = (22.5 − 1.0607, 12 − 1.0607).
                moveTo(22.5f, 4.5f)
                verticalLineTo(10.5f)
                curveTo(22.1022f, 10.5f, 21.7206f, 10.658f, 21.4393f, 10.9393f)
                curveTo(21.158f, 11.2206f, 21.0f, 11.6022f, 21.0f, 12.0f)
                curveTo(21.0f, 12.3978f, 21.158f, 12.7794f, 21.4393f, 13.0607f)
                curveTo(21.7206f, 13.342f, 22.1022f, 13.5f, 22.5f, 13.5f)
                verticalLineTo(19.5f)
                curveTo(22.5f, 19.8978f, 22.342f, 20.2794f, 22.0607f, 20.5607f)
                curveTo(21.7794f, 20.842f, 21.3978f, 21.0f, 21.0f, 21.0f)
                horizontalLineTo(3.0f)
                curveTo(2.6022f, 21.0f, 2.2206f, 20.842f, 1.9393f, 20.5607f)
                curveTo(1.658f, 20.2794f, 1.5f, 19.8978f, 1.5f, 19.5f)
                verticalLineTo(13.5f)
                curveTo(1.8978f, 13.5f, 2.2794f, 13.342f, 2.5607f, 13.0607f)
                curveTo(2.842f, 12.7794f, 3.0f, 12.3978f, 3.0f, 12.0f)
                curveTo(3.0f, 11.6022f, 2.842f, 11.2206f, 2.5607f, 10.9393f)
                curveTo(2.2794f, 10.658f, 1.8978f, 10.5f, 1.5f, 10.5f)
                verticalLineTo(4.5f)
                curveTo(1.5f, 4.1022f, 1.658f, 3.7206f, 1.9393f, 3.4393f)
                curveTo(2.2206f, 3.158f, 2.6022f, 3.0f, 3.0f, 3.0f)
                horizontalLineTo(21.0f)
                curveTo(21.3978f, 3.0f, 21.7794f, 3.158f, 22.0607f, 3.4393f)
                curveTo(22.342f, 3.7206f, 22.5f, 4.1022f, 22.5f, 4.5f)
                close()
                // Inner edge: square corners at x 3–21, y 4.5–19.5, with notches bulging inward as
                // arcs of radius 3 about the same centres. For example, (19.902, 10.5003) lies 3
                // from (22.5, 12), so the band around each notch stays 3 − 1.5 = 1.5 thick.
                moveTo(19.902f, 10.5003f)
                curveTo(20.1653f, 10.0444f, 20.544f, 9.6658f, 21.0f, 9.4027f)
                verticalLineTo(4.5f)
                horizontalLineTo(3.0f)
                verticalLineTo(9.4027f)
                curveTo(3.456f, 9.6658f, 3.8347f, 10.0444f, 4.098f, 10.5003f)
                curveTo(4.3614f, 10.9563f, 4.5f, 11.4735f, 4.5f, 12.0f)
                curveTo(4.5f, 12.5265f, 4.3614f, 13.0437f, 4.098f, 13.4997f)
                curveTo(3.8347f, 13.9556f, 3.456f, 14.3342f, 3.0f, 14.5973f)
                verticalLineTo(19.5f)
                horizontalLineTo(21.0f)
                verticalLineTo(14.5973f)
                curveTo(20.544f, 14.3342f, 20.1653f, 13.9556f, 19.902f, 13.4997f)
                curveTo(19.6386f, 13.0437f, 19.5f, 12.5265f, 19.5f, 12.0f)
                curveTo(19.5f, 11.4735f, 19.6386f, 10.9563f, 19.902f, 10.5003f)
                close()
            }
        }.build().also { _couponIcon = it }
    }

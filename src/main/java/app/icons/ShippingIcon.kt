/*
 * Lazily builds the shipping vector and caches it in _shipping. The shape is a rectangular body, a
 * sloped front section on the right, and two wheels, filled with opaque gray 0xFF545454. Its
 * viewport and default size are both 13 by 12, so one unit is one dp. EvenOdd fill turns each
 * subpath that lies inside exactly one other outline into a hole.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.ui.DefaultHolder

public val DefaultHolder.Instance.shipping: ImageVector
    get() {
        if (_shipping != null) {
            return _shipping!!
        }
        _shipping = Builder(
            name = "Shippingoutlined", defaultWidth = 13.0.dp,
            defaultHeight = 12.0.dp, viewportWidth = 13.0f, viewportHeight = 12.0f
        ).apply {
            path(fill = SolidColor(Color(0xFF545454)), pathFillType = EvenOdd) {
                // This is the inner edge of the body: the rectangle x 2.375 to 6.875, y 2.25 to
                // 9.375, whose bottom bulges up to y 8.625 over the left wheel. Because it lies
                // inside the outer edge, it leaves a band 0.75 units thick.
                moveTo(5.306f, 9.375f)
                horizontalLineTo(6.875f)
                verticalLineTo(2.25f)
                horizontalLineTo(2.375f)
                verticalLineTo(9.375f)
                horizontalLineTo(3.194f)
                curveTo(3.3489f, 8.9392f, 3.7606f, 8.625f, 4.25f, 8.625f)
                curveTo(4.7394f, 8.625f, 5.1511f, 8.9392f, 5.306f, 9.375f)
                close()
                // This circle has radius 0.375 at (4.25, 9.75). It sits below the body's inner
                // edge but inside its outer edge, so it becomes the hole of the left wheel.
                moveTo(3.875f, 9.75f)
                curveTo(3.875f, 9.957f, 4.043f, 10.125f, 4.25f, 10.125f)
                curveTo(4.457f, 10.125f, 4.625f, 9.957f, 4.625f, 9.75f)
                curveTo(4.625f, 9.543f, 4.457f, 9.375f, 4.25f, 9.375f)
                curveTo(4.043f, 9.375f, 3.875f, 9.543f, 3.875f, 9.75f)
                close()
                // The outer edge of the body runs from x 1.625 to 7.625 and y 1.5 to 10.125, with
                // rounded corners and a dip down to y 10.875 under the left wheel.
                moveTo(2.375f, 1.5f)
                horizontalLineTo(6.875f)
                curveTo(7.2875f, 1.5f, 7.625f, 1.8375f, 7.625f, 2.25f)
                verticalLineTo(10.125f)
                horizontalLineTo(5.306f)
                curveTo(5.1511f, 10.5608f, 4.7394f, 10.875f, 4.25f, 10.875f)
                curveTo(3.7606f, 10.875f, 3.3489f, 10.5608f, 3.194f, 10.125f)
                horizontalLineTo(2.375f)
                curveTo(1.9625f, 10.125f, 1.625f, 9.7875f, 1.625f, 9.375f)
                verticalLineTo(2.25f)
                curveTo(1.625f, 1.8375f, 1.9625f, 1.5f, 2.375f, 1.5f)
                close()
                // This is a hole of the same size for the right wheel, at (9.875, 9.7499), and the
                // front-section outline that follows is the only outline enclosing it.
                moveTo(9.5f, 9.7499f)
                curveTo(9.5f, 9.9569f, 9.668f, 10.1249f, 9.875f, 10.1249f)
                curveTo(10.082f, 10.1249f, 10.25f, 9.9569f, 10.25f, 9.7499f)
                curveTo(10.25f, 9.5429f, 10.082f, 9.3749f, 9.875f, 9.3749f)
                curveTo(9.668f, 9.3749f, 9.5f, 9.5429f, 9.5f, 9.7499f)
                close()
                // The front section is one closed outline: from (8.375, 3) down the slope to
                // (11.75, 6.7499), around the right wheel between x 8.819 and 10.931, then back
                // along its inner edge through (9.125, 4.4999). The spaces it leaves empty lie
                // outside it, so they need no hole subpath.
                moveTo(8.375f, 2.9999f)
                horizontalLineTo(9.875f)
                lineTo(11.75f, 6.7499f)
                verticalLineTo(9.3749f)
                curveTo(11.75f, 9.7889f, 11.414f, 10.1249f, 11f, 10.1249f)
                horizontalLineTo(10.931f)
                curveTo(10.7761f, 10.5606f, 10.3644f, 10.8749f, 9.875f, 10.8749f)
                curveTo(9.3856f, 10.8749f, 8.9739f, 10.5606f, 8.819f, 10.1249f)
                horizontalLineTo(8.375f)
                verticalLineTo(9.3749f)
                horizontalLineTo(8.819f)
                curveTo(8.9739f, 8.9391f, 9.3856f, 8.6249f, 9.875f, 8.6249f)
                curveTo(10.3644f, 8.6249f, 10.7761f, 8.9391f, 10.931f, 9.3749f)
                horizontalLineTo(11f)
                verticalLineTo(6.9272f)
                lineTo(10.9115f, 6.7499f)
                horizontalLineTo(9.125f)
                verticalLineTo(4.4999f)
                horizontalLineTo(9.7865f)
                lineTo(9.4115f, 3.7499f)
                horizontalLineTo(8.375f)
                verticalLineTo(2.9999f)
                close()
            }
        }.build().also { _shipping = it }
        return _shipping!!
    }

private var _shipping: ImageVector? = null

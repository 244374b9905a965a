/*
 * Lazily builds the salesCommission vector, a ring around a Y-shaped figure with two crossbars,
 * filled with opaque gray 0xFF212121. The getter returns _salesCommission when it is set.
 * Otherwise it builds three subpaths, stores the result, and returns it from that variable.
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

public val DefaultHolder.Instance.salesCommission: ImageVector
    get() {
        if (_salesCommission != null) {
            return _salesCommission!!
        }
        // The built object is stored twice, once by the also block and once by this assignment,
        // and both stores hold the same instance.
        _salesCommission = Builder(
            name = "SalesCommission", defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // EvenOdd fill leaves a point empty when an even number of subpaths enclose it. The
            // outer circle (radius 10.5 around 12, 12) and the inner circle (radius 9) therefore
            // paint only a 1.5-unit ring. The figure lies inside both circles, so three outlines
            // enclose it and it is painted.
            path(fill = SolidColor(Color(0xFF212121)), pathFillType = EvenOdd) {
                moveTo(6.1665f, 3.2696f)
                curveTo(7.8932f, 2.1159f, 9.9233f, 1.5001f, 12f, 1.5001f)
                curveTo(14.7848f, 1.5001f, 17.4555f, 2.6063f, 19.4246f, 4.5754f)
                curveTo(21.3938f, 6.5446f, 22.5f, 9.2153f, 22.5f, 12.0001f)
                curveTo(22.5f, 14.0768f, 21.8842f, 16.1068f, 20.7304f, 17.8335f)
                curveTo(19.5767f, 19.5603f, 17.9368f, 20.9061f, 16.0182f, 21.7008f)
                curveTo(14.0996f, 22.4955f, 11.9884f, 22.7035f, 9.9516f, 22.2983f)
                curveTo(7.9148f, 21.8932f, 6.0438f, 20.8931f, 4.5754f, 19.4247f)
                curveTo(3.1069f, 17.9562f, 2.1069f, 16.0853f, 1.7018f, 14.0485f)
                curveTo(1.2966f, 12.0117f, 1.5045f, 9.9005f, 2.2993f, 7.9819f)
                curveTo(3.094f, 6.0633f, 4.4398f, 4.4234f, 6.1665f, 3.2696f)
                close()
                // The inner circle spans 3 to 21 on both axes and cuts the hole of the ring.
                moveTo(6.9999f, 19.4833f)
                curveTo(8.4799f, 20.4722f, 10.22f, 21.0001f, 12f, 21.0001f)
                curveTo(14.387f, 21.0001f, 16.6761f, 20.0518f, 18.364f, 18.364f)
                curveTo(20.0518f, 16.6762f, 21f, 14.387f, 21f, 12.0001f)
                curveTo(21f, 10.22f, 20.4722f, 8.48f, 19.4832f, 6.9999f)
                curveTo(18.4943f, 5.5199f, 17.0887f, 4.3663f, 15.4442f, 3.6851f)
                curveTo(13.7996f, 3.004f, 11.99f, 2.8257f, 10.2442f, 3.173f)
                curveTo(8.4984f, 3.5203f, 6.8947f, 4.3774f, 5.636f, 5.6361f)
                curveTo(4.3774f, 6.8948f, 3.5202f, 8.4984f, 3.1729f, 10.2442f)
                curveTo(2.8257f, 11.9901f, 3.0039f, 13.7997f, 3.6851f, 15.4442f)
                curveTo(4.3663f, 17.0887f, 5.5198f, 18.4944f, 6.9999f, 19.4833f)
                close()
                // The figure is one closed outline that starts at the lower-left corner of the
                // lower crossbar. Its stem is 2.25 units wide (x 10.8226 to 13.0726) and reaches
                // down to y 18. Its two crossbars are about 1.7 units tall and span x 8.1001 to
                // 15.7501. Its two arms rise from the join at (12, 11.5276) to y 6.7501.
                moveTo(8.1001f, 14.2501f)
                verticalLineTo(15.9601f)
                horizontalLineTo(10.8226f)
                verticalLineTo(18.0001f)
                horizontalLineTo(13.0726f)
                verticalLineTo(15.9751f)
                horizontalLineTo(15.7501f)
                verticalLineTo(14.2501f)
                horizontalLineTo(13.0726f)
                verticalLineTo(13.2526f)
                horizontalLineTo(15.7501f)
                verticalLineTo(11.5276f)
                horizontalLineTo(14.1151f)
                lineTo(16.5751f, 6.7501f)
                horizontalLineTo(14.0851f)
                lineTo(12.0001f, 11.5276f)
                lineTo(9.9601f, 6.7501f)
                horizontalLineTo(7.2826f)
                lineTo(9.7501f, 11.5276f)
                horizontalLineTo(8.1001f)
                verticalLineTo(13.2526f)
                horizontalLineTo(10.7926f)
                verticalLineTo(14.2501f)
                horizontalLineTo(8.1001f)
                close()
            }
        }.build().also { _salesCommission = it }
        return _salesCommission!!
    }

private var _salesCommission: ImageVector? = null

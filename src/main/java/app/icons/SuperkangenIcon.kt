/*
 * Builds a 24 by 24 vector icon once, on the first read of a DefaultHolder extension property, and
 * keeps it in SuperkangenIconCache for later reads. The first path uses NonZero filling with two
 * outlines wound in opposite directions, which leaves a filled ring. The second path uses EvenOdd,
 * so each nested subpath switches its area between filled and empty. The receiver is never used,
 * so all holders share one instance, and the final return reads back through the cache field.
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

val DefaultHolder.superkangenIcon: ImageVector
    get() {
        // Returns the stored vector when one is present. Assigning null to
        // SuperkangenIconCache.superkangenIcon makes the next read rebuild it.
        if (SuperkangenIconCache.superkangenIcon != null) {
            return SuperkangenIconCache.superkangenIcon!!
        }
        // Size and viewport are both 24, so one unit is one dp at default size, and the point (12,
        // 12) lies 12.dp from the top and left edges.
        SuperkangenIconCache.superkangenIcon = ImageVector.Builder(
            name = "Superkangen",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // NonZero adds up signed crossings instead of counting them. An inner subpath cuts a
            // hole only when it winds opposite to the subpath around it.
            path(
                fill = SolidColor(Color(0xFF212121)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer outline. It starts at the top (12, 1.5001) and runs left, down, right and
                // back up, and its points (12, 1.5001) and (22.5, 12.0001) sit 10.5 from (12,
                // 12.0001).
                moveTo(12.0f, 1.5001f)
                curveTo(9.9233f, 1.5001f, 7.8932f, 2.1159f, 6.1665f, 3.2696f)
                curveTo(4.4398f, 4.4234f, 3.094f, 6.0633f, 2.2993f, 7.9819f)
                curveTo(1.5045f, 9.9005f, 1.2966f, 12.0117f, 1.7018f, 14.0485f)
                curveTo(2.1069f, 16.0853f, 3.1069f, 17.9562f, 4.5754f, 19.4247f)
                curveTo(6.0438f, 20.8931f, 7.9148f, 21.8932f, 9.9516f, 22.2983f)
                curveTo(11.9884f, 22.7035f, 14.0996f, 22.4955f, 16.0182f, 21.7008f)
                curveTo(17.9368f, 20.9061f, 19.5767f, 19.5603f, 20.7304f, 17.8335f)
                curveTo(21.8842f, 16.1068f, 22.5f, 14.0768f, 22.5f, 12.0001f)
                curveTo(22.5f, 9.2153f, 21.3938f, 6.5446f, 19.4246f, 4.5754f)
                curveTo(17.4555f, 2.6063f, 14.7848f, 1.5001f, 12.0f, 1.5001f)
                close()
                // Inner outline, radius 9 (it reaches x 21.0). It starts at the bottom and runs
                // left, up, right and down, opposite to the outer outline. The signed count inside
                // it is therefore zero, and only the 1.5-unit band between the two is filled.
                moveTo(12.0f, 21.0001f)
                curveTo(10.22f, 21.0001f, 8.4799f, 20.4722f, 6.9999f, 19.4833f)
                curveTo(5.5198f, 18.4944f, 4.3663f, 17.0887f, 3.6851f, 15.4442f)
                curveTo(3.0039f, 13.7997f, 2.8257f, 11.9901f, 3.1729f, 10.2442f)
                curveTo(3.5202f, 8.4984f, 4.3774f, 6.8948f, 5.636f, 5.6361f)
                curveTo(6.8947f, 4.3774f, 8.4984f, 3.5203f, 10.2442f, 3.173f)
                curveTo(11.99f, 2.8257f, 13.7996f, 3.004f, 15.4442f, 3.6851f)
                curveTo(17.0887f, 4.3663f, 18.4943f, 5.5199f, 19.4832f, 6.9999f)
                curveTo(20.4722f, 8.48f, 21.0f, 10.22f, 21.0f, 12.0001f)
                curveTo(21.0f, 14.387f, 20.0518f, 16.6762f, 18.364f, 18.364f)
                curveTo(16.6761f, 20.0518f, 14.387f, 21.0001f, 12.0f, 21.0001f)
                close()
            }
            // EvenOdd here applies only to this path's six subpaths; the ring above is unaffected.
            path(
                fill = SolidColor(Color(0xFF212121)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer shape. It has a point at (4.5, 12.0001), edges meeting it from x 9.0, and
                // a right side that steps out from x 20.25 to 21.0 between y 7.5001 and 16.5001.
                moveTo(4.5f, 12.0001f)
                lineTo(9.0f, 6.0001f)
                lineTo(20.25f, 6.0001f)
                verticalLineTo(7.5001f)
                horizontalLineTo(21.0f)
                verticalLineTo(16.5001f)
                horizontalLineTo(20.25f)
                verticalLineTo(18.0001f)
                horizontalLineTo(9.0f)
                lineTo(4.5f, 12.0001f)
                close()
                // Slanted bar from (10.0561, 15.6352) to (16.9324, 8.365), about 1.28 units wide.
                // It lies inside the outer shape, so it is covered twice and left empty.
                moveTo(10.0561f, 15.6352f)
                lineTo(11.0434f, 16.4499f)
                lineTo(16.9324f, 8.365f)
                lineTo(15.9452f, 7.5502f)
                lineTo(10.0561f, 15.6352f)
                close()
                // Oval spanning x 13.9592 to 18.0 and y 12.2006 to 16.5001. It lies inside the
                // outer shape, so it is covered twice and left unfilled.
                moveTo(14.9579f, 16.2368f)
                curveTo(15.264f, 16.4123f, 15.6046f, 16.5001f, 15.9796f, 16.5001f)
                curveTo(16.3546f, 16.5001f, 16.6952f, 16.4123f, 17.0013f, 16.2368f)
                curveTo(17.3074f, 16.053f, 17.5485f, 15.8023f, 17.7245f, 15.4847f)
                curveTo(17.9082f, 15.1588f, 18.0f, 14.7786f, 18.0f, 14.3441f)
                curveTo(18.0f, 13.9179f, 17.9082f, 13.546f, 17.7245f, 13.2285f)
                curveTo(17.5485f, 12.9026f, 17.3074f, 12.6519f, 17.0013f, 12.4764f)
                curveTo(16.6952f, 12.2925f, 16.3546f, 12.2006f, 15.9796f, 12.2006f)
                curveTo(15.6046f, 12.2006f, 15.264f, 12.2925f, 14.9579f, 12.4764f)
                curveTo(14.6518f, 12.6519f, 14.4069f, 12.9026f, 14.2232f, 13.2285f)
                curveTo(14.0472f, 13.546f, 13.9592f, 13.9179f, 13.9592f, 14.3441f)
                curveTo(13.9592f, 14.7786f, 14.0472f, 15.1588f, 14.2232f, 15.4847f)
                curveTo(14.4069f, 15.8023f, 14.6518f, 16.053f, 14.9579f, 16.2368f)
                close()
                // Smaller oval, x 15.1645 to 16.7832, inside the oval above. It is covered three
                // times (outer shape, oval, itself), so it is filled again, leaving an empty ring
                // around a filled center.
                moveTo(16.5536f, 15.0335f)
                curveTo(16.4005f, 15.2006f, 16.2092f, 15.2842f, 15.9796f, 15.2842f)
                curveTo(15.7423f, 15.2842f, 15.5472f, 15.2006f, 15.3941f, 15.0335f)
                curveTo(15.2411f, 14.858f, 15.1645f, 14.6282f, 15.1645f, 14.3441f)
                curveTo(15.1645f, 14.0683f, 15.2411f, 13.8469f, 15.3941f, 13.6797f)
                curveTo(15.5472f, 13.5042f, 15.7423f, 13.4165f, 15.9796f, 13.4165f)
                curveTo(16.2092f, 13.4165f, 16.4005f, 13.5042f, 16.5536f, 13.6797f)
                curveTo(16.7066f, 13.8469f, 16.7832f, 14.0683f, 16.7832f, 14.3441f)
                curveTo(16.7832f, 14.6282f, 16.7066f, 14.858f, 16.5536f, 15.0335f)
                close()
                // The same oval pair shifted by about (−4.9592, −4.7006). For example, x 13.9592
                // maps to 9.0 and y 16.5001 maps to 11.7995, and the inner oval again comes out
                // filled.
                moveTo(9.9987f, 11.5363f)
                curveTo(10.3048f, 11.7118f, 10.6454f, 11.7995f, 11.0204f, 11.7995f)
                curveTo(11.3954f, 11.7995f, 11.736f, 11.7118f, 12.0421f, 11.5363f)
                curveTo(12.3482f, 11.3524f, 12.5893f, 11.1017f, 12.7653f, 10.7842f)
                curveTo(12.949f, 10.4583f, 13.0408f, 10.0781f, 13.0408f, 9.6435f)
                curveTo(13.0408f, 9.2173f, 12.949f, 8.8455f, 12.7653f, 8.5279f)
                curveTo(12.5893f, 8.202f, 12.3482f, 7.9513f, 12.0421f, 7.7758f)
                curveTo(11.736f, 7.592f, 11.3954f, 7.5001f, 11.0204f, 7.5001f)
                curveTo(10.6454f, 7.5001f, 10.3048f, 7.592f, 9.9987f, 7.7758f)
                curveTo(9.6926f, 7.9513f, 9.4477f, 8.202f, 9.264f, 8.5279f)
                curveTo(9.088f, 8.8455f, 9.0f, 9.2173f, 9.0f, 9.6435f)
                curveTo(9.0f, 10.0781f, 9.088f, 10.4583f, 9.264f, 10.7842f)
                curveTo(9.4477f, 11.1017f, 9.6926f, 11.3524f, 9.9987f, 11.5363f)
                close()
                moveTo(11.5944f, 10.3329f)
                curveTo(11.4413f, 10.5001f, 11.25f, 10.5836f, 11.0204f, 10.5836f)
                curveTo(10.7832f, 10.5836f, 10.588f, 10.5001f, 10.4349f, 10.3329f)
                curveTo(10.2819f, 10.1574f, 10.2054f, 9.9276f, 10.2054f, 9.6435f)
                curveTo(10.2054f, 9.3678f, 10.2819f, 9.1463f, 10.4349f, 8.9792f)
                curveTo(10.588f, 8.8037f, 10.7832f, 8.7159f, 11.0204f, 8.7159f)
                curveTo(11.25f, 8.7159f, 11.4413f, 8.8037f, 11.5944f, 8.9792f)
                curveTo(11.7474f, 9.1463f, 11.824f, 9.3678f, 11.824f, 9.6435f)
                curveTo(11.824f, 9.9276f, 11.7474f, 10.1574f, 11.5944f, 10.3329f)
                close()
            }
        }.build()
        // Reads back through the cache field, so callers get the instance held there.
        return SuperkangenIconCache.superkangenIcon!!
    }

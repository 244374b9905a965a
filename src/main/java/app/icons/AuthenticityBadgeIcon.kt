/*
 * Supplies a 33 by 33 vector icon through a DefaultHolder extension property. It builds the icon
 * on the first read and keeps it in AuthenticityBadgeIconCache, so later reads return the same
 * ImageVector. The getter checks the cache field and runs ImageVector.Builder only when the field
 * is null; it then stores the result and returns the stored value. The receiver is never used, so
 * every DefaultHolder shares the one icon. The three paths are drawn in the order added, all in
 * the same opaque color, and each path applies its even-odd rule only to its own subpaths.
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
 * Getter only. The trailing !! relies on the field still holding the value assigned just before
 * it.
 */
val DefaultHolder.authenticityBadgeIcon: ImageVector
    get() {
        // Fast path that skips the build once a vector is stored. Assigning null to
        // AuthenticityBadgeIconCache.authenticityBadgeIcon makes the next read build a new one.
        if (AuthenticityBadgeIconCache.authenticityBadgeIcon != null) {
            return AuthenticityBadgeIconCache.authenticityBadgeIcon!!
        }
        // Default size and viewport are both 33, so one path unit is one dp at default size. Drawn
        // at 66.dp, a point at x 16.5 lands at 33.dp.
        AuthenticityBadgeIconCache.authenticityBadgeIcon = ImageVector.Builder(
            name = "AuthenticityBadge",
            defaultWidth = 33.0.dp,
            defaultHeight = 33.0.dp,
            viewportWidth = 33.0f,
            viewportHeight = 33.0f
        ).apply {
            // With stroke null, the line width, cap, join and miter settings draw nothing, and
            // only the fill is painted. Under EvenOdd, a point covered by an even number of this
            // path's subpaths stays empty.
            path(
                fill = SolidColor(Color(0xFF212121)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // First subpath. Its largest y is 6.333, where the arcs end, while the next
                // subpath's top edge is at y 8.2497. The two never overlap, so this one is filled
                // on its own.
                moveTo(18.2781f, 3.6237f)
                curveTo(17.5595f, 2.9051f, 16.5851f, 2.5008f, 15.5688f, 2.4997f)
                curveTo(14.5525f, 2.5008f, 13.5781f, 2.9051f, 12.8595f, 3.6237f)
                curveTo(12.1408f, 4.3423f, 11.7366f, 5.3167f, 11.7355f, 6.333f)
                // horizontalLineTo keeps the current y, so this segment runs from (11.7355, 6.333)
                // to (9.8188, 6.333), a width of 1.9167 units.
                horizontalLineTo(9.8188f)
                curveTo(9.8188f, 4.808f, 10.4246f, 3.3455f, 11.5029f, 2.2671f)
                curveTo(12.5813f, 1.1888f, 14.0438f, 0.583f, 15.5688f, 0.583f)
                curveTo(17.0938f, 0.583f, 18.5563f, 1.1888f, 19.6347f, 2.2671f)
                curveTo(20.713f, 3.3455f, 21.3188f, 4.808f, 21.3188f, 6.333f)
                horizontalLineTo(19.4021f)
                curveTo(19.401f, 5.3167f, 18.9968f, 4.3423f, 18.2781f, 3.6237f)
                // close returns to (18.2781, 3.6237), but the curve before it already ends there,
                // so the closing segment has zero length.
                close()
                // Second subpath. The curve just before its close ends on this same point
                // (16.0123, 27.4163), so close adds no extra edge.
                moveTo(16.0123f, 27.4163f)
                horizontalLineTo(6.946f)
                curveTo(6.2227f, 27.4163f, 5.5088f, 27.2526f, 4.8577f, 26.9374f)
                curveTo(4.2067f, 26.6222f, 3.6355f, 26.1636f, 3.187f, 25.5962f)
                curveTo(2.7384f, 25.0288f, 2.4241f, 24.3672f, 2.2677f, 23.661f)
                curveTo(2.1113f, 22.9548f, 2.1167f, 22.2223f, 2.2837f, 21.5186f)
                lineTo(4.0688f, 13.9997f)
                // verticalLineTo changes only y, so the left edge rises at x 4.0688 from y 13.9997
                // to 10.1663.
                verticalLineTo(10.1663f)
                curveTo(4.0688f, 9.658f, 4.2707f, 9.1705f, 4.6302f, 8.8111f)
                curveTo(4.9896f, 8.4516f, 5.4771f, 8.2497f, 5.9855f, 8.2497f)
                horizontalLineTo(25.1521f)
                curveTo(25.6605f, 8.2497f, 26.148f, 8.4516f, 26.5074f, 8.8111f)
                curveTo(26.8669f, 9.1705f, 27.0688f, 9.658f, 27.0688f, 10.1663f)
                verticalLineTo(13.9997f)
                lineTo(27.9969f, 17.9089f)
                lineTo(25.7571f, 16.7722f)
                lineTo(25.554f, 15.9163f)
                horizontalLineTo(19.4021f)
                curveTo(19.4021f, 16.4247f, 19.2002f, 16.9122f, 18.8408f, 17.2716f)
                curveTo(18.4813f, 17.6311f, 17.9938f, 17.833f, 17.4855f, 17.833f)
                horizontalLineTo(13.6521f)
                curveTo(13.1438f, 17.833f, 12.6563f, 17.6311f, 12.2968f, 17.2716f)
                curveTo(11.9374f, 16.9122f, 11.7355f, 16.4247f, 11.7355f, 15.9163f)
                horizontalLineTo(5.5836f)
                lineTo(4.1486f, 21.9612f)
                curveTo(4.0485f, 22.3835f, 4.0452f, 22.8229f, 4.1391f, 23.2466f)
                curveTo(4.233f, 23.6703f, 4.4216f, 24.0672f, 4.6907f, 24.4077f)
                curveTo(4.9598f, 24.7481f, 5.3025f, 25.0232f, 5.6931f, 25.2123f)
                curveTo(6.0837f, 25.4014f, 6.512f, 25.4997f, 6.946f, 25.4997f)
                horizontalLineTo(15.5852f)
                curveTo(15.7023f, 26.1666f, 15.8381f, 26.8029f, 16.0123f, 27.4163f)
                close()
                // Third subpath, within x 5.9855 to 25.1521 and y 10.1663 to 13.9997. The previous
                // subpath already covers that band from x 4.0688 to 27.0688, so EvenOdd counts it
                // twice and leaves it unfilled.
                moveTo(19.4021f, 13.9997f)
                horizontalLineTo(25.1521f)
                verticalLineTo(10.1663f)
                horizontalLineTo(5.9855f)
                verticalLineTo(13.9997f)
                horizontalLineTo(11.7355f)
                curveTo(11.7355f, 13.4913f, 11.9374f, 13.0038f, 12.2968f, 12.6444f)
                curveTo(12.6563f, 12.2849f, 13.1438f, 12.083f, 13.6521f, 12.083f)
                horizontalLineTo(17.4855f)
                curveTo(17.9938f, 12.083f, 18.4813f, 12.2849f, 18.8408f, 12.6444f)
                curveTo(19.2002f, 13.0038f, 19.4021f, 13.4913f, 19.4021f, 13.9997f)
                close()
                // Fourth subpath, x 13.6521 to 17.4855 and y 13.9997 to 15.9163. It lies inside
                // the second subpath's downward tab, which reaches y 17.833, so it is covered
                // twice and left empty.
                moveTo(17.4855f, 15.9163f)
                verticalLineTo(13.9997f)
                horizontalLineTo(13.6521f)
                verticalLineTo(15.9163f)
                horizontalLineTo(17.4855f)
                close()
            }
            // Separate path, so its even-odd counting never involves the first path's subpaths,
            // only its own outer and inner outlines.
            path(
                fill = SolidColor(Color(0xFF212121)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer outline. The left side mirrors each x about 24.0423; for example, 30.8541
                // and 17.2305 are both 6.8118 away from it.
                moveTo(24.0423f, 18.0f)
                lineTo(30.8541f, 21.5032f)
                lineTo(30.8202f, 22.0557f)
                curveTo(30.7077f, 23.8881f, 30.203f, 26.7558f, 29.0008f, 29.0122f)
                curveTo(28.4163f, 30.1093f, 27.172f, 30.9727f, 26.2269f, 31.5229f)
                curveTo(25.7306f, 31.8119f, 25.2671f, 32.0422f, 24.9281f, 32.2002f)
                curveTo(24.758f, 32.2795f, 24.6181f, 32.3411f, 24.5194f, 32.3835f)
                curveTo(24.47f, 32.4047f, 24.4308f, 32.4211f, 24.4033f, 32.4324f)
                // This step and the two after it each move less than 0.05 units, ending just short
                // of the lowest point (24.0423, 32.5772).
                lineTo(24.3709f, 32.4457f)
                lineTo(24.3615f, 32.4495f)
                lineTo(24.3576f, 32.4511f)
                lineTo(24.0423f, 32.5772f)
                lineTo(23.7274f, 32.4512f)
                lineTo(23.7231f, 32.4495f)
                lineTo(23.7137f, 32.4457f)
                lineTo(23.6813f, 32.4324f)
                curveTo(23.6538f, 32.4211f, 23.6146f, 32.4047f, 23.5652f, 32.3835f)
                curveTo(23.4665f, 32.3411f, 23.3265f, 32.2795f, 23.1565f, 32.2002f)
                curveTo(22.8175f, 32.0422f, 22.354f, 31.8119f, 21.8577f, 31.5229f)
                curveTo(20.9126f, 30.9727f, 19.6683f, 30.1093f, 19.0838f, 29.0122f)
                curveTo(17.8816f, 26.7558f, 17.3769f, 23.8881f, 17.2644f, 22.0557f)
                lineTo(17.2305f, 21.5032f)
                lineTo(24.0423f, 18.0f)
                close()
                // Inner outline, from (24.0423, 30.7418) up to (24.0423, 19.9059). It lies inside
                // the outer outline, so EvenOdd fills only the band between the two and leaves
                // this interior empty.
                moveTo(24.0423f, 30.7418f)
                curveTo(24.0938f, 30.7186f, 24.1506f, 30.6927f, 24.212f, 30.664f)
                curveTo(24.5179f, 30.5215f, 24.9335f, 30.3148f, 25.3741f, 30.0582f)
                curveTo(26.3029f, 29.5174f, 27.1639f, 28.8554f, 27.505f, 28.2153f)
                curveTo(28.444f, 26.453f, 28.9215f, 24.176f, 29.0848f, 22.4992f)
                lineTo(24.0423f, 19.9059f)
                lineTo(18.9998f, 22.4992f)
                curveTo(19.1631f, 24.176f, 19.6406f, 26.453f, 20.5796f, 28.2153f)
                curveTo(20.9206f, 28.8554f, 21.7817f, 29.5174f, 22.7105f, 30.0582f)
                curveTo(23.1511f, 30.3148f, 23.5667f, 30.5215f, 23.8726f, 30.664f)
                curveTo(23.934f, 30.6927f, 23.9908f, 30.7186f, 24.0423f, 30.7418f)
                close()
            }
            // Drawn last and counted on its own. Its closed shape spans x 21.3242 to 27.2895 and
            // sits inside the empty interior of the previous path, yet it is filled.
            path(
                fill = SolidColor(Color(0xFF212121)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(27.2895f, 23.6594f)
                lineTo(24.7472f, 27.4729f)
                curveTo(24.6063f, 27.6841f, 24.3782f, 27.8211f, 24.1255f, 27.8461f)
                curveTo(23.8729f, 27.8711f, 23.6223f, 27.7816f, 23.4428f, 27.602f)
                lineTo(21.3242f, 25.4834f)
                lineTo(22.5227f, 24.285f)
                lineTo(23.9103f, 25.6726f)
                lineTo(25.7369f, 22.7656f)
                lineTo(27.2895f, 23.6594f)
                close()
            }
        }.build()
        // Returns through the cache field rather than the builder result, so both branches hand
        // back the stored instance.
        return AuthenticityBadgeIconCache.authenticityBadgeIcon!!
    }

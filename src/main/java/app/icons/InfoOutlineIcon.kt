/*
 * Lazily builds a 16dp vector icon from two filled paths of the same color, drawn in order, and
 * caches the result in this file's private cachedIcon. A private top-level property is visible
 * only inside its own file, so this cache does not clash with the same-named ones in the other
 * icon files.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.ui.DefaultHolder

/**
 * The DefaultHolder receiver is never read. It only puts the icon under the name
 * DefaultHolder.InfoOutline.
 */
val DefaultHolder.InfoOutline: ImageVector
    get() {
        // Once built, the cached instance is returned as-is, so all callers share one ImageVector.
        if (cachedIcon != null) {
            return cachedIcon!!
        }
        // The 16 by 16 viewport matches the 16dp default size, so one path unit maps to 1dp.
        cachedIcon = ImageVector.Builder(
            name = "Infooutline",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0F,
            viewportHeight = 16.0F,
        ).apply {
            // Two closed contours under the default non-zero rule. The outer one goes top, left,
            // bottom, right from (8, 1), and the inner one goes bottom, left, top, right from (8,
            // 14). Because they wind in opposite directions, the disc inside radius 6 cancels to
            // zero. This leaves a ring 1 unit wide between radius 7 and radius 6 around (8, 8).
            path(
                fill = SolidColor(Color(0xFF757575)),
                pathBuilder = {
                    moveTo(8.0f, 1.0f)
                    curveTo(6.6155f, 1.0f, 5.2622f, 1.4105f, 4.111f, 2.1797f)
                    curveTo(2.9599f, 2.9489f, 2.0627f, 4.0421f, 1.5329f, 5.3212f)
                    curveTo(1.003f, 6.6003f, 0.8644f, 8.0078f, 1.1345f, 9.3656f)
                    curveTo(1.4046f, 10.7235f, 2.0713f, 11.9708f, 3.0503f, 12.9497f)
                    curveTo(4.0292f, 13.9287f, 5.2765f, 14.5954f, 6.6344f, 14.8655f)
                    curveTo(7.9922f, 15.1356f, 9.3997f, 14.997f, 10.6788f, 14.4672f)
                    curveTo(11.9579f, 13.9373f, 13.0511f, 13.0401f, 13.8203f, 11.889f)
                    curveTo(14.5895f, 10.7378f, 15.0f, 9.3845f, 15.0f, 8.0f)
                    curveTo(15.0f, 6.1435f, 14.2625f, 4.363f, 12.9497f, 3.0503f)
                    curveTo(11.637f, 1.7375f, 9.8565f, 1.0f, 8.0f, 1.0f)
                    close()
                    moveTo(8.0f, 14.0f)
                    curveTo(6.8133f, 14.0f, 5.6533f, 13.6481f, 4.6666f, 12.9888f)
                    curveTo(3.6799f, 12.3295f, 2.9109f, 11.3925f, 2.4567f, 10.2961f)
                    curveTo(2.0026f, 9.1997f, 1.8838f, 7.9933f, 2.1153f, 6.8295f)
                    curveTo(2.3468f, 5.6656f, 2.9183f, 4.5965f, 3.7574f, 3.7574f)
                    curveTo(4.5965f, 2.9182f, 5.6656f, 2.3468f, 6.8295f, 2.1153f)
                    curveTo(7.9934f, 1.8838f, 9.1997f, 2.0026f, 10.2961f, 2.4567f)
                    curveTo(11.3925f, 2.9109f, 12.3295f, 3.6799f, 12.9888f, 4.6666f)
                    curveTo(13.6481f, 5.6533f, 14.0f, 6.8133f, 14.0f, 8.0f)
                    curveTo(14.0f, 9.5913f, 13.3679f, 11.1174f, 12.2426f, 12.2426f)
                    curveTo(11.1174f, 13.3679f, 9.5913f, 14.0f, 8.0f, 14.0f)
                    close()
                }
            )
            // Two shapes that do not overlap: a rounded blob spanning y 4.5 to 6.075, and a
            // rectangle spanning x 7.325 to 8.655 and y 6.615 to 11.5. Winding does not matter
            // here, so both are filled in full, on top of the first path.
            path(
                fill = SolidColor(Color(0xFF757575)),
                pathBuilder = {
                    moveTo(8.0f, 6.075f)
                    curveTo(7.8938f, 6.0778f, 7.7883f, 6.0584f, 7.6901f, 6.0179f)
                    curveTo(7.5919f, 5.9774f, 7.5033f, 5.9168f, 7.43f, 5.84f)
                    curveTo(7.3573f, 5.7672f, 7.3f, 5.6806f, 7.2613f, 5.5853f)
                    curveTo(7.2227f, 5.49f, 7.2035f, 5.3878f, 7.205f, 5.285f)
                    curveTo(7.2036f, 5.1807f, 7.2233f, 5.0772f, 7.2629f, 4.9806f)
                    curveTo(7.3025f, 4.8841f, 7.3612f, 4.7966f, 7.4354f, 4.7233f)
                    curveTo(7.5097f, 4.65f, 7.5979f, 4.5924f, 7.6949f, 4.554f)
                    curveTo(7.792f, 4.5157f, 7.8957f, 4.4973f, 8.0f, 4.5f)
                    curveTo(8.1072f, 4.4975f, 8.2137f, 4.5166f, 8.3133f, 4.5561f)
                    curveTo(8.413f, 4.5956f, 8.5037f, 4.6548f, 8.58f, 4.73f)
                    curveTo(8.6522f, 4.8031f, 8.7093f, 4.8898f, 8.7479f, 4.9851f)
                    curveTo(8.7865f, 5.0803f, 8.8059f, 5.1822f, 8.805f, 5.285f)
                    curveTo(8.8065f, 5.3878f, 8.7873f, 5.49f, 8.7487f, 5.5853f)
                    curveTo(8.71f, 5.6806f, 8.6527f, 5.7672f, 8.58f, 5.84f)
                    curveTo(8.5046f, 5.9169f, 8.4142f, 5.9774f, 8.3144f, 6.0178f)
                    curveTo(8.2147f, 6.0582f, 8.1076f, 6.0777f, 8.0f, 6.075f)
                    close()
                    moveTo(7.325f, 11.5f)
                    verticalLineTo(6.615f)
                    horizontalLineTo(8.655f)
                    verticalLineTo(11.5f)
                    horizontalLineTo(7.325f)
                    close()
                }
            )
        }.build()
        return cachedIcon!!
    }

/**
 * Holds null until the first read of InfoOutline and the built icon after that. Only this file can
 * assign it.
 */
private var cachedIcon: ImageVector? = null

/*
 * Lazily builds a 24×24 grey icon of a document with a shield on its lower right, and caches it in
 * a file-private slot after the first build. Everything is one even-odd path, so each contour
 * lying inside another is cut out: the text bars leave holes in the document, and the check mark
 * leaves a hole in the shield.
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
 * Holds the built icon once the getter has run; later accesses return it unchanged.
 */
private var identificationDocumentIconCache: ImageVector? = null

public val DefaultHolder.identificationDocument: ImageVector
  get() {
    val cacheIcon = identificationDocumentIconCache
    if (cacheIcon != null) {
      return cacheIcon
    }
    return ImageVector.Builder(
      name = "IdentificationDocument",
      defaultWidth = 24.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f,
    ).apply {
      path(fill = SolidColor(Color(0xFF757575)), pathFillType = PathFillType.EvenOdd) {
        // Document
        moveTo(15.75f, 8.625f)
        lineTo(9.0f, 12.0f)
        curveTo(9.0f, 15.375f, 9.9952f, 18.0f, 9.9952f, 18.0f)
        horizontalLineTo(3.0f)
        curveTo(2.6022f, 18.0f, 2.2206f, 17.842f, 1.9393f, 17.5607f)
        curveTo(1.658f, 17.2794f, 1.5f, 16.8978f, 1.5f, 16.5f)
        verticalLineTo(3.0f)
        curveTo(1.5f, 2.6022f, 1.658f, 2.2206f, 1.9393f, 1.9393f)
        curveTo(2.2206f, 1.658f, 2.6022f, 1.5f, 3.0f, 1.5f)
        horizontalLineTo(14.25f)
        curveTo(14.6478f, 1.5f, 15.0294f, 1.658f, 15.3107f, 1.9393f)
        curveTo(15.592f, 2.2206f, 15.75f, 2.6022f, 15.75f, 3.0f)
        verticalLineTo(8.625f)
        close()

        // Lines
        moveTo(12.0f, 5.25f)
        horizontalLineTo(4.5f)
        verticalLineTo(6.75f)
        horizontalLineTo(12.0f)
        verticalLineTo(5.25f)
        close()

        moveTo(4.5f, 12.75f)
        horizontalLineTo(7.5f)
        verticalLineTo(11.25f)
        horizontalLineTo(4.5f)
        verticalLineTo(12.75f)
        close()

        moveTo(4.5f, 9.75f)
        horizontalLineTo(9.75f)
        verticalLineTo(8.25f)
        horizontalLineTo(4.5f)
        verticalLineTo(9.75f)
        close()

        // Shield
        moveTo(22.5f, 12.8141f)
        lineTo(16.5f, 9.75f)
        lineTo(10.5f, 12.8141f)
        lineTo(10.5299f, 13.2973f)
        curveTo(10.629f, 14.9001f, 11.0735f, 17.4083f, 12.1324f, 19.3819f)
        curveTo(12.6473f, 20.3415f, 13.7433f, 21.0966f, 14.5757f, 21.5779f)
        curveTo(15.0129f, 21.8307f, 15.4212f, 22.0321f, 15.7198f, 22.1703f)
        curveTo(15.8696f, 22.2396f, 15.9928f, 22.2935f, 16.0798f, 22.3306f)
        curveTo(16.1233f, 22.3491f, 16.1578f, 22.3634f, 16.182f, 22.3734f)
        lineTo(16.2106f, 22.385f)
        lineTo(16.2188f, 22.3883f)
        lineTo(16.2226f, 22.3899f)
        lineTo(16.5f, 22.5f)
        lineTo(16.7778f, 22.3897f)
        lineTo(16.7812f, 22.3883f)
        lineTo(16.7894f, 22.385f)
        lineTo(16.818f, 22.3734f)
        curveTo(16.8422f, 22.3634f, 16.8767f, 22.3491f, 16.9202f, 22.3306f)
        curveTo(17.0072f, 22.2935f, 17.1304f, 22.2396f, 17.2802f, 22.1703f)
        curveTo(17.5788f, 22.0321f, 17.9871f, 21.8307f, 18.4243f, 21.5779f)
        curveTo(19.2567f, 21.0966f, 20.3527f, 20.3415f, 20.8676f, 19.3819f)
        curveTo(21.9265f, 17.4083f, 22.371f, 14.9001f, 22.4701f, 13.2973f)
        lineTo(22.5f, 12.8141f)
        close()

        // Inner
        moveTo(16.5f, 21.7017f)
        curveTo(16.2229f, 22.39f, 16.2226f, 22.3899f, 16.2226f, 22.3899f)
        lineTo(16.5f, 21.7017f)
        close()

        moveTo(16.7778f, 22.3897f)
        curveTo(16.7778f, 22.3897f, 16.7771f, 22.39f, 16.5f, 21.7017f)
        lineTo(16.7778f, 22.3897f)
        close()

        // Check mark
        moveTo(17.1241f, 18.791f)
        lineTo(19.875f, 14.625f)
        lineTo(18.501f, 13.834f)
        lineTo(16.3835f, 17.1978f)
        lineTo(14.5607f, 15.4393f)
        lineTo(13.5f, 16.5f)
        lineTo(15.9697f, 18.9053f)
        curveTo(16.1286f, 19.0642f, 16.3503f, 19.1435f, 16.5739f, 19.1214f)
        curveTo(16.7975f, 19.0992f, 16.9994f, 18.978f, 17.1241f, 18.791f)
        close()
      }
    }.build()
      .also { identificationDocumentIconCache = it }
  }

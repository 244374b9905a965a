/*
 * Lazily builds the outlined form of the 24×24 grey document-and-shield icon and keeps it in a
 * file-private slot after the first build. It is one even-odd path in which the document frame and
 * the shield outline are drawn as bands. The text bars sit in the frame's empty interior and stay
 * solid, and the check mark sits inside the shield's hollow and also stays solid.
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
 * Null before the first access of identificationDocumentOutline, and the built icon after it.
 */
private var identificationDocumentOutlineIconCache: ImageVector? = null

public val DefaultHolder.identificationDocumentOutline: ImageVector
  get() {
    val cacheIcon = identificationDocumentOutlineIconCache
    if (cacheIcon != null) {
      return cacheIcon
    }
    return ImageVector.Builder(
      name = "IdentificationDocumentOutline",
      defaultWidth = 24.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f,
    ).apply {
      path(fill = SolidColor(Color(0xFF757575)), pathFillType = PathFillType.EvenOdd) {
        // Outline
        moveTo(15.0f, 3.0f)
        horizontalLineTo(3.0f)
        verticalLineTo(16.5f)
        horizontalLineTo(9.0f)
        lineTo(9.375f, 18.0f)
        horizontalLineTo(3.0f)
        curveTo(2.6022f, 18.0f, 2.2206f, 17.842f, 1.9393f, 17.5607f)
        curveTo(1.658f, 17.2794f, 1.5f, 16.8978f, 1.5f, 16.5f)
        verticalLineTo(3.0f)
        curveTo(1.5f, 2.6022f, 1.658f, 2.2206f, 1.9393f, 1.9393f)
        curveTo(2.2206f, 1.658f, 2.6022f, 1.5f, 3.0f, 1.5f)
        horizontalLineTo(15.0f)
        curveTo(15.3978f, 1.5f, 15.7794f, 1.658f, 16.0607f, 1.9393f)
        curveTo(16.342f, 2.2206f, 16.5f, 2.6022f, 16.5f, 3.0f)
        verticalLineTo(7.5f)
        lineTo(15.0f, 8.25f)
        verticalLineTo(3.0f)
        close()

        // Details
        moveTo(4.5f, 5.25f)
        horizontalLineTo(12.75f)
        verticalLineTo(6.75f)
        horizontalLineTo(4.5f)
        verticalLineTo(5.25f)
        close()

        moveTo(4.5f, 8.25f)
        horizontalLineTo(10.5f)
        verticalLineTo(9.75f)
        horizontalLineTo(4.5f)
        verticalLineTo(8.25f)
        close()

        moveTo(8.25f, 11.25f)
        horizontalLineTo(4.5f)
        verticalLineTo(12.75f)
        horizontalLineTo(8.25f)
        verticalLineTo(11.25f)
        close()

        // Shield
        moveTo(16.5f, 9.6566f)
        lineTo(22.5286f, 12.7571f)
        lineTo(22.4986f, 13.246f)
        curveTo(22.399f, 14.8677f, 21.9524f, 17.4057f, 20.8884f, 19.4027f)
        curveTo(20.3711f, 20.3736f, 19.2699f, 21.1377f, 18.4334f, 21.6247f)
        curveTo(17.9942f, 21.8805f, 17.584f, 22.0843f, 17.2839f, 22.2241f)
        curveTo(17.1335f, 22.2942f, 17.0096f, 22.3488f, 16.9222f, 22.3863f)
        curveTo(16.8785f, 22.405f, 16.8439f, 22.4196f, 16.8195f, 22.4296f)
        lineTo(16.7908f, 22.4414f)
        lineTo(16.7825f, 22.4447f)
        lineTo(16.7791f, 22.4461f)
        lineTo(16.5f, 21.75f)
        lineTo(16.2213f, 22.4463f)
        lineTo(16.2175f, 22.4447f)
        lineTo(16.2092f, 22.4414f)
        lineTo(16.1805f, 22.4296f)
        curveTo(16.1562f, 22.4196f, 16.1215f, 22.405f, 16.0778f, 22.3863f)
        curveTo(15.9904f, 22.3488f, 15.8666f, 22.2942f, 15.7161f, 22.2241f)
        curveTo(15.416f, 22.0843f, 15.0058f, 21.8805f, 14.5666f, 21.6247f)
        curveTo(13.7302f, 21.1377f, 12.6289f, 20.3736f, 12.1116f, 19.4027f)
        curveTo(11.0476f, 17.4057f, 10.601f, 14.8677f, 10.5014f, 13.246f)
        lineTo(10.4714f, 12.7571f)
        lineTo(16.5f, 9.6566f)
        close()
        moveTo(16.2213f, 22.4463f)
        curveTo(16.2214f, 22.4463f, 16.2216f, 22.4464f, 16.5f, 21.75f)
        curveTo(16.7785f, 22.4464f, 16.7789f, 22.4462f, 16.7791f, 22.4461f)
        lineTo(16.5f, 22.5577f)
        lineTo(16.2213f, 22.4463f)
        close()
        // Inner shield edge, with its apex at (16.5, 11.3434), about 1.69 below the outer apex.
        // Lying inside the outer edge, its area is crossed twice and becomes the hollow.
        moveTo(16.5f, 20.9334f)
        curveTo(16.5456f, 20.9129f, 16.5958f, 20.8899f, 16.6502f, 20.8645f)
        curveTo(16.9209f, 20.7384f, 17.2887f, 20.5555f, 17.6787f, 20.3284f)
        curveTo(18.5007f, 19.8498f, 19.2627f, 19.2639f, 19.5646f, 18.6973f)
        curveTo(20.3956f, 17.1377f, 20.8182f, 15.1225f, 20.9627f, 13.6385f)
        lineTo(16.5f, 11.3434f)
        lineTo(12.0373f, 13.6385f)
        curveTo(12.1818f, 15.1225f, 12.6045f, 17.1377f, 13.4354f, 18.6973f)
        curveTo(13.7373f, 19.2639f, 14.4993f, 19.8498f, 15.3213f, 20.3284f)
        curveTo(15.7113f, 20.5555f, 16.0791f, 20.7384f, 16.3498f, 20.8645f)
        curveTo(16.4042f, 20.8899f, 16.4545f, 20.9129f, 16.5f, 20.9334f)
        close()

        // Check mark
        moveTo(17.1241f, 18.041f)
        lineTo(19.3741f, 14.666f)
        lineTo(18.0f, 13.875f)
        lineTo(16.3834f, 16.4478f)
        lineTo(15.1553f, 15.2197f)
        lineTo(14.0947f, 16.2803f)
        lineTo(15.9697f, 18.1553f)
        curveTo(16.1286f, 18.3142f, 16.3503f, 18.3935f, 16.5739f, 18.3713f)
        curveTo(16.7975f, 18.3492f, 16.9994f, 18.228f, 17.1241f, 18.041f)
        close()
      }
    }.build()
      .also { identificationDocumentOutlineIconCache = it }
  }

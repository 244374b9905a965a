/*
 * Lazily builds a 24×24 help icon: a circular ring with a hook-and-dot glyph inside it, both in
 * one dark fill. The help getter returns helpIconCache when it is set; otherwise it builds the
 * vector, stores it there and returns it. Because the cache is public, any code can read it, or
 * assign null so that the next access rebuilds it.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.ui.DefaultHolder

/**
 * Shared with the getter below; a non-null value skips the build.
 */
public var helpIconCache: ImageVector? = null

public val DefaultHolder.help: ImageVector
  get() {
    // Copied into a local val because Kotlin cannot smart-cast a public mutable top-level property
    // to non-null.
    val cacheIcon = helpIconCache
    if (cacheIcon != null) {
      return cacheIcon
    }
    return ImageVector.Builder(
      name = "Help",
      defaultWidth = 24.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f,
    )
      .apply {

        // Uses the default non-zero fill. The outer circle runs top, left, bottom, right, while
        // the inner one runs bottom, left, top, right. Their windings cancel inside, leaving a
        // ring between radius 9 and 10.5 around (12, 12).
        path(fill = SolidColor(Color(0xFF212121))) {
          // Outline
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
          // Inner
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
        // A separate path, so the glyph is filled on its own and is not cut out by the ring's
        // winding.
        path(fill = SolidColor(Color(0xFF212121))) {
          // Traces the stroke as one closed shape. It goes up the stem's left side and along the
          // hook's inner edge to (9.68, 9.45), then across to (8.54, 7.61). It returns along the
          // outer edge via the top at y 6 and down the stem's right side to y 13.70.
          moveTo(10.77f, 13.6726f)
          // Main
          verticalLineTo(13.1551f)
          curveTo(10.7649f, 12.7015f, 10.8705f, 12.2536f, 11.0775f, 11.8501f)
          curveTo(11.3754f, 11.3625f, 11.7807f, 10.9495f, 12.2625f, 10.6426f)
          curveTo(12.5945f, 10.4247f, 12.8905f, 10.1565f, 13.14f, 9.8476f)
          curveTo(13.2942f, 9.6285f, 13.3732f, 9.3653f, 13.365f, 9.0976f)
          curveTo(13.3702f, 8.952f, 13.3394f, 8.8073f, 13.2753f, 8.6765f)
          curveTo(13.2112f, 8.5456f, 13.1158f, 8.4326f, 12.9975f, 8.3476f)
          curveTo(12.6993f, 8.1632f, 12.349f, 8.0815f, 12.0f, 8.1151f)
          curveTo(11.5281f, 8.1068f, 11.065f, 8.2429f, 10.6725f, 8.505f)
          curveTo(10.2902f, 8.7602f, 9.9552f, 9.08f, 9.6825f, 9.4501f)
          lineTo(8.5425f, 7.6125f)
          curveTo(8.9839f, 7.1359f, 9.5072f, 6.7421f, 10.0875f, 6.45f)
          curveTo(10.7685f, 6.1355f, 11.5126f, 5.9815f, 12.2625f, 6.0001f)
          curveTo(12.9057f, 5.9872f, 13.5437f, 6.1178f, 14.13f, 6.3825f)
          curveTo(14.6373f, 6.6188f, 15.0742f, 6.9833f, 15.3975f, 7.4401f)
          curveTo(15.7026f, 7.9078f, 15.8594f, 8.4567f, 15.8475f, 9.015f)
          curveTo(15.8643f, 9.5452f, 15.7205f, 10.068f, 15.435f, 10.5151f)
          curveTo(15.1177f, 10.9808f, 14.7157f, 11.3827f, 14.25f, 11.7001f)
          curveTo(13.9229f, 11.9165f, 13.6382f, 12.191f, 13.41f, 12.5101f)
          curveTo(13.2804f, 12.7387f, 13.2132f, 12.9973f, 13.215f, 13.2601f)
          verticalLineTo(13.6951f)
          lineTo(10.77f, 13.6726f)
          close()
          // Bottom
          moveTo(12.0f, 18.0001f)
          curveTo(11.7878f, 18.0051f, 11.5767f, 17.9671f, 11.3795f, 17.8885f)
          curveTo(11.1823f, 17.8099f, 11.0031f, 17.6922f, 10.8525f, 17.5426f)
          curveTo(10.697f, 17.3984f, 10.5738f, 17.223f, 10.4911f, 17.0278f)
          curveTo(10.4084f, 16.8326f, 10.3679f, 16.622f, 10.3725f, 16.4101f)
          curveTo(10.3669f, 16.1968f, 10.4068f, 15.9849f, 10.4895f, 15.7883f)
          curveTo(10.5723f, 15.5917f, 10.696f, 15.415f, 10.8525f, 15.2701f)
          curveTo(11.0043f, 15.1221f, 11.1838f, 15.0056f, 11.3807f, 14.9271f)
          curveTo(11.5776f, 14.8486f, 11.7881f, 14.8096f, 12.0f, 14.8126f)
          curveTo(12.4328f, 14.8052f, 12.8508f, 14.9697f, 13.1625f, 15.2701f)
          curveTo(13.319f, 15.415f, 13.4427f, 15.5917f, 13.5255f, 15.7883f)
          curveTo(13.6083f, 15.9849f, 13.6482f, 16.1968f, 13.6425f, 16.4101f)
          curveTo(13.6471f, 16.622f, 13.6067f, 16.8326f, 13.5239f, 17.0278f)
          curveTo(13.4412f, 17.223f, 13.318f, 17.3984f, 13.1625f, 17.5426f)
          curveTo(13.0094f, 17.693f, 12.8276f, 17.811f, 12.6278f, 17.8897f)
          curveTo(12.4281f, 17.9683f, 12.2146f, 18.0058f, 12.0f, 18.0001f)
          close()
        }
      }
      .build()
      .also { helpIconCache = it }
  }

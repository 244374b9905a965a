package ly.img.android.pesdk.utils

import android.graphics.ColorMatrix

/**
 * Colour matrices for the sprite layers' contrast and brightness values (0 leaves the colours as
 * they are).
 */
object ColorMatrixFactory {

    /** Scales each colour channel by 1 + [contrast] around the middle grey. */
    @JvmStatic
    fun contrastColorMatrix(contrast: Float): ColorMatrix {
        val scale = contrast + 1f
        val translate = (0.5f - 0.5f * scale) * 255f
        return ColorMatrix(
            floatArrayOf(
                scale, 0f, 0f, 0f, translate,
                0f, scale, 0f, 0f, translate,
                0f, 0f, scale, 0f, translate,
                0f, 0f, 0f, 1f, 0f
            )
        )
    }

    /** Shifts each colour channel by [brightness] of the full range. */
    @JvmStatic
    fun brightnessColorMatrix(brightness: Float): ColorMatrix {
        val translate = brightness * 255f
        return ColorMatrix(
            floatArrayOf(
                1f, 0f, 0f, 0f, translate,
                0f, 1f, 0f, 0f, translate,
                0f, 0f, 1f, 0f, translate,
                0f, 0f, 0f, 1f, 0f
            )
        )
    }
}

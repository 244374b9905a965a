/*
 * Builds a diagonal text band across the top-left corner: the ribbon size is scaled by density and
 * shrunk to fit the draw area, the band is sized from the font and padding, and the glyph outline
 * is cached by text and size. Band, angle, center and text offset then go to
 * RotatedDrawWithContent.
 */
package app.ui

import android.graphics.Paint
import android.text.TextPaint
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath
import jp.co.ixralia.fril.ui.components.textPathCache
import jp.co.ixralia.fril.ui.components.textPathTypeface
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

internal class TextOutlineDrawer(
    private val style: TextLayoutNode,
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        var width = scope.density * style.ribbonSize.width.value
        var height = scope.density * style.ribbonSize.height.value
        // Shrink proportionally so that the corner fits into the drawing area
        val maxWidth = min(scope.size.width / width, scope.size.height / height) * width
        if (width > maxWidth) {
            height *= maxWidth / width
            width = maxWidth
        }
        // The angle is the ribbon diagonal's slope, and the band is as thick as the font plus
        // padding on both sides.
        val angle = atan2(height, width)
        val fontSizePx = with(scope) { style.textSize.toPx() }
        val paddingPx = scope.density * style.verticalPadding.value
        val bandWidth = paddingPx * 2f + fontSizePx

        val text = style.text
        val textSize = with(scope) { style.textSize.toPx() }
        val key = TextParams(text, textSize)
        // On a miss the outline is built once and stored, so later draws with the same text and
        // pixel size reuse it.
        var textPath = textPathCache.get(key)
        if (textPath == null) {
            val newPath = Path()
            val paint: Paint = TextPaint()
            paint.textSize = textSize
            paint.typeface = textPathTypeface
            paint.getTextPath(text, 0, text.length, 0f, 0f, newPath.asAndroidPath())
            textPath = newPath
            textPathCache.put(key, textPath)
        }
        val bounds = textPath.getBounds()

        val cosine = cos(angle)
        // Horizontal distance covered by the band along the diagonal
        val diagonalOffset = bandWidth / sin(angle)
        // The last clamp wins: the text-width minimum yields to the limit that keeps the band
        // inside maxWidth.
        val startX = (width - diagonalOffset).coerceAtLeast(bounds.width * cosine).coerceAtMost(maxWidth - diagonalOffset)
        val startY = startX / width * height
        val endX = width.coerceAtLeast(diagonalOffset + startX)
        // The end sits one band past the start, horizontally by diagonalOffset and vertically by
        // bandWidth over cosine.
        val endY = height.coerceAtLeast(bandWidth / cosine + startY)

        val band = Path()
        band.moveTo(0f, startY)
        band.lineTo(startX, 0f)
        band.lineTo(endX, 0f)
        band.lineTo(0f, endY)
        band.close()

        val center = Offset(startX / 2f, startY / 2f)
        // The text is centered on the inner edge's midpoint, shifted down half a band width.
        val textOffset = center - bounds.center + Offset(0f, bandWidth / 2f)
        return scope.onDrawWithContent(RotatedDrawWithContent(band, style, angle, center, textOffset, textPath))
    }
}

/*
 * Measures text by turning it into a glyph path and writing that path's bounds into the given
 * MultiRect, which is returned.
 */
package text.measure

import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.text.TextPaint
import assets.FontAsset
import app.geometry.MultiRect

class TextMeasurer(val typeface: Typeface) {
    /**
     * Path and paint are created on first use, without locking, and shared by all later calls.
     */
    private val pathLazy = lazy(LazyThreadSafetyMode.NONE, ::Path)
    private val paintLazy = lazy(LazyThreadSafetyMode.NONE) {
        TextPaint().apply {
            typeface = this@TextMeasurer.typeface
            isAntiAlias = true
            isFilterBitmap = true
            textAlign = Paint.Align.LEFT
        }
    }

    constructor(font: FontAsset) : this(font.typeface)

    fun measure(
        str: String,
        textSize: Float,
        destinationRect: MultiRect = MultiRect.obtain(),
        alignment: Paint.Align = Paint.Align.LEFT
    ): MultiRect {
        val paint = paintLazy.value
        paint.textSize = textSize
        paint.textAlign = alignment
        val path = pathLazy.value
        // The origin is 0,0 on the baseline, so glyphs above it give a negative top.
        paint.getTextPath(str, 0, str.length, 0f, 0f, path)
        path.computeBounds(destinationRect, true)
        return destinationRect
    }
}

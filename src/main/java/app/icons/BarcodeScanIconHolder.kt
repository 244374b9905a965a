/*
 * Builds a 22 by 21 vector drawing of four L-shaped corner brackets around three vertical bars,
 * and keeps the built ImageVector in a private field of the singleton so later calls reuse it.
 * Each of the seven shapes is its own filled path, with the same opaque fill and no stroke. The
 * extension receiver only limits where the getter can be called; the body never reads it.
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
 * Cached ImageVector holder for BarcodeScan icon.
 */
object BarcodeScanIconHolder {
    /**
     * Null until the first call to getBarcodeScanIcon, then holds that call's result. Nothing in
     * this object clears it, so it lives as long as the object does.
     */
    private var cachedIcon: ImageVector? = null

    /**
     * Returns the cached vector when one is present; otherwise it builds the vector, stores it and
     * returns it. Every call after the first therefore returns the same instance.
     */
    fun DefaultHolder.getBarcodeScanIcon(): ImageVector {
        // This early return skips the whole build once the cache is filled.
        cachedIcon?.let { return it }
        // Viewport and default size use the same numbers, so one path unit maps to one dp. For
        // example, the 1.5-unit bracket arms draw 1.5 dp thick at default size.
        return ImageVector.Builder(
            name = "BarcodeScan",
            defaultWidth = 22.0.dp,
            defaultHeight = 21.0.dp,
            viewportWidth = 22f,
            viewportHeight = 21f,
        ).apply {
            // Each path here is one simple closed outline, so EvenOdd and NonZero fill give the
            // same result. Stroke is null, so the line width, cap, join and miter settings have no
            // visible effect.
            path(
                fill = SolidColor(Color(0xFF212121)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Bottom-left bracket: the outline runs from (2,16.5) to (0.5,16.5), down to y 21,
                // right to x 5, up to y 19.5 and back. That gives arms 1.5 thick and 4.5 long,
                // meeting at the corner (0.5,21).
                moveTo(2.0f, 16.5f)
                horizontalLineTo(0.5f)
                verticalLineTo(21.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(19.5f)
                horizontalLineTo(2.0f)
                verticalLineTo(16.5f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF212121)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Top-left bracket, the mirror of the bottom-left one, with its corner at (0.5,0)
                // and arms ending at y 4.5 and x 5.
                moveTo(0.5f, 4.5f)
                horizontalLineTo(2.0f)
                verticalLineTo(1.5f)
                horizontalLineTo(5.0f)
                verticalLineTo(0.0f)
                horizontalLineTo(0.5f)
                verticalLineTo(4.5f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF212121)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Bottom-right bracket, corner at (21.5,21). The right margin is 0.5 like the left
                // one, so the brackets span x 0.5 to 21.5.
                moveTo(20.0f, 19.5f)
                horizontalLineTo(17.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(21.5f)
                verticalLineTo(16.5f)
                horizontalLineTo(20.0f)
                verticalLineTo(19.5f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF212121)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Top-right bracket, corner at (21.5,0), touching the top edge of the viewport.
                moveTo(17.0f, 0.0f)
                verticalLineTo(1.5f)
                horizontalLineTo(20.0f)
                verticalLineTo(4.5f)
                horizontalLineTo(21.5f)
                verticalLineTo(0.0f)
                horizontalLineTo(17.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF212121)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Widest bar, 3 units across (x 6.5 to 9.5). All three bars span y 5.25 to 15.75,
                // a height of 10.5, which leaves a 0.75 gap to the bracket arms above (ending at
                // 4.5) and below (starting at 16.5).
                moveTo(6.5f, 15.75f)
                horizontalLineTo(9.5f)
                verticalLineTo(5.25f)
                horizontalLineTo(6.5f)
                verticalLineTo(15.75f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF212121)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The second and third bars are each 1.5 wide, separated by 1.5-unit gaps: 9.5 to
                // 11 and 12.5 to 14.
                moveTo(11.0f, 15.75f)
                horizontalLineTo(12.5f)
                verticalLineTo(5.25f)
                horizontalLineTo(11.0f)
                verticalLineTo(15.75f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF212121)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(14.0f, 15.75f)
                horizontalLineTo(15.5f)
                verticalLineTo(5.25f)
                horizontalLineTo(14.0f)
                verticalLineTo(15.75f)
                close()
            }
        }.build().also { cachedIcon = it }
    }
}

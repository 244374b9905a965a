package app.ui

import android.graphics.Paint
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette

/**
 * Covers the content with the overlay scrim and writes [text] in white, bold, at its centre (an
 * item tile's status, e.g. a sold-out item).
 */
fun Modifier.textOverlay(text: String): Modifier = drawWithContent {
    drawContent()
    drawRect(ColorPalette.overlayBackground)
    val paint = Paint().apply {
        isAntiAlias = true
        color = ColorPalette.white.toArgb()
        textSize = 14.sp.toPx()
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
    }
    // The baseline sits half the glyph height below the centre, so the text is centred vertically.
    val baseline = size.height / 2f - (paint.descent() + paint.ascent()) / 2f
    drawContext.canvas.nativeCanvas.drawText(text, size.width / 2f, baseline, paint)
}

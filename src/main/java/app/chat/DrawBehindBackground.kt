/*
 * Paints a gradient over the bottom strip of the area it draws behind, with
 * ListDimens.gradientHeight as the strip height and OverlayBrush as the fill.
 */
package app.chat

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.theme.ListDimens

// カード下部にグラデーションを重ねる
class DrawBehindBackground : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // drawRect's default size runs from topLeft to the bottom-right corner. On a
            // 300px-tall area with an 80px gradient height, the strip covers 220px down to 300px.
            drawRect(
                brush = OverlayBrush,
                topLeft = Offset(0f, size.height - ListDimens.gradientHeight.toPx()),
            )
        }
    }
}

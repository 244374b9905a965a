/*
 * Draws the content first and then an overlayGradientColors vertical gradient over it, the reverse
 * order of BackgroundOverlayDrawer.
 */
package profile

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class ContentOverlayDrawer : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        scope.drawRect(brush = Brush.verticalGradient(overlayGradientColors, 0f))
    }
}

/*
 * Draws an overlayGradientColorsStrong vertical gradient first, then the content on top, so the
 * gradient sits behind it.
 */
package profile

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class BackgroundOverlayDrawer : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawRect(brush = Brush.verticalGradient(overlayGradientColorsStrong, 0f))
        scope.drawContent()
    }
}

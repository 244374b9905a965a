/*
 * Draws the content, then lays an edgeFadeColors horizontal gradient over it.
 */
package app.gallery

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class GradientDrawer : (ContentDrawScope) -> Unit {
  override fun invoke(scope: ContentDrawScope) {
    scope.drawContent()
    val width = scope.size.width
    // Fade overlay covering the first third of the content.
    scope.drawRect(
      brush = Brush.horizontalGradient(
        colors = edgeFadeColors,
        startX = 0f,
        endX = width / 3
      )
    )
  }
}

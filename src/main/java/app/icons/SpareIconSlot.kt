package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Holds a cached vector icon.
 */
object SpareIconSlot {
  /**
   * Null until some caller assigns it; nothing in this object sets it.
   */
  var icon: ImageVector? = null
}

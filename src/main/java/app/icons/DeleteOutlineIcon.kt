package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Holds the delete-outline vector once its first reader has built it; null until then.
 */
object DeleteOutlineIcon {
    var icon: ImageVector? = null
}

/*
 * Shared nullable slot for one ImageVector, starting as null.
 */
package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

object ImageVectorCache {
    var imageVector: ImageVector? = null
}

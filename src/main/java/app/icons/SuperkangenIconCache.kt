/*
 * Holds the built superkangenIcon vector for the whole process; null until the getter first runs.
 */
package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

object SuperkangenIconCache {
    var superkangenIcon: ImageVector? = null
}

/*
 * Holds the badge vector after its first build; null until then.
 */
package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

object AuthenticityBadgeIconCache {
    var authenticityBadgeIcon: ImageVector? = null
}

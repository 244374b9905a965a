/*
 * Singleton declaring one private nullable ImageVector field that starts null.
 */
package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

object VectorIconCache {
    private var cachedIcon: ImageVector? = null
}

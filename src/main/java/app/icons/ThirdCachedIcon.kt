/*
 * Holds one optional ImageVector at top level, initially null and writable.
 */
package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

public var thirdCachedIcon: ImageVector? = null

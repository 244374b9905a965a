/*
 * Declares a file-private nullable ImageVector variable that starts as null.
 */
package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

private var _cachedIcon: ImageVector? = null

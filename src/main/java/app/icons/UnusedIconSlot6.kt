/*
 * A file-scoped private ImageVector? variable whose starting value is null.
 */
package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

private var cachedIcon: ImageVector? = null

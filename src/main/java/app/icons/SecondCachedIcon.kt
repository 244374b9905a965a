/*
 * Nullable, publicly writable ImageVector variable with no value until assigned.
 */
package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

public var secondCachedIcon: ImageVector? = null

/*
 * Groups an icon, its tint color and a text label into one value.
 */
package app.search.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class AuthenticityInfoData(
    val imageVector: ImageVector,
    val tint: Color,
    val label: String,
)

/*
 * Shared component styling: corners rounded by 4 percent, 1 dp borders, 8 dp padding on every side
 * and 16 dp large padding.
 */
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object ComponentDefaults {
    val defaultShape = RoundedCornerShape(4)
    val borderWidth = 1.dp
    val defaultPadding = PaddingValues(8.dp, 8.dp, 8.dp, 8.dp)
    val largePadding = 16.dp
}

package app.feed2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.icons.CloseButtonIcon

/**
 * Close icon with a null content description, so accessibility services skip it.
 */
object IndicatorSlots { val indicatorLabel: @Composable () -> Unit = { Icon(imageVector = CloseButtonIcon, contentDescription = null) } }

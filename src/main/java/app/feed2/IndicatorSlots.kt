/*
 * Provides one decorative close icon slot.
 */
package app.feed2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.icons.CloseButtonIcon
import app.ui.DefaultHolder

/**
 * A null contentDescription keeps accessibility services from announcing the icon.
 */
object IndicatorSlots { val indicatorLabel: @Composable () -> Unit = { Icon(imageVector = DefaultHolder.CloseButtonIcon, contentDescription = null) } }

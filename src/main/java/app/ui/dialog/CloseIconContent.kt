/*
 * Draws an icon button with the shared alert icon and passes its clicks to the caller.
 */
package app.ui.dialog

import androidx.compose.runtime.Composable
import app.ui.components.IconButtonComposable

@Composable
internal fun CloseIconContent(onClick: () -> Unit) {
  IconButtonComposable(onClick = onClick, icon = OrderSettingComposables.alertIcon)
}

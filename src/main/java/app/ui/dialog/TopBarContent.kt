/*
 * Top-bar cancel button inside a column that calls onBack and is enabled only while the state
 * reports changes.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui.components.ActionButton

@Composable
internal fun ColumnScope.TopBarContent(
  onBack: () -> Unit,
  state: OrderSettingState,
) {
  ActionButton(
    onClick = onBack,
    enabled = state.isChanged(),
    text = OrderSettingComposables.cancelButtonLabel,
  )
}

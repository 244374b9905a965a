/*
 * Lays out the sales commission alert in a top-aligned column: an Alert styled by the message
 * type, flat and rectangular, followed by a divider in that style's color. salesCommissionVisible
 * controls both the buttons, where false shows only the expand icon, and the body, where true
 * expands the message.
 */
package app.exhibit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

object SalesCommissionFeeScreen {
    @Composable
    fun Content(
        uiState: AuthenticityMessageUiState,
        salesCommissionVisible : Boolean,
        modifier: Modifier = Modifier,
        onNoteChange: () -> Unit,
        onAction: () -> Unit,
        onSubmit: () -> Unit,
    ) {
        Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            AlertComposables.Alert(
                style = uiState.type.alertStyle,
                shape = RectangleShape,
                elevation = 0,
                icon = { AlertComposables.AlertIcon() },
                buttons = { DialogButtons(salesCommissionVisible, onNoteChange, onAction, uiState, onSubmit).content() },
                content = { AlertContent(uiState, salesCommissionVisible).content() }
            )
            MenuDivider(color = uiState.type.alertStyle.dividerColor, thickness = AlertDefaults.DividerThickness)
        }
    }

}

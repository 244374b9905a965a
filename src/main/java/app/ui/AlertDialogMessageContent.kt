/*
 * Renders the body of a confirmation dialog: a message string above a full-width "do not ask
 * again" row whose checkbox mirrors checkedState. The instance is itself a composable lambda
 * taking a ColumnScope and PaddingValues, so a dialog can take it as a content slot. The caller
 * owns checkedState, and both the row's toggle and the checkbox read it, so one state drives both.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.R
import app.ui.BooleanSetterAction

internal class AlertDialogMessageContent(
    private val checkedState: MutableState<Boolean>,
) : @Composable (ColumnScope, PaddingValues) -> Unit {

    @Composable
    override fun invoke(
        scope: ColumnScope,
        paddingValues: PaddingValues,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(
                    R.string.create_external_link_message,
                ),
            )
            // The whole row is the click target. toggleable passes the inverse of
            // checkedState.value to the BooleanSetterAction built over checkedState, so tapping
            // either the text or the box goes through that single handler.
            Row(
                modifier = Modifier
                    .toggleable(
                        value = checkedState.value,
                        role = Role.Checkbox,
                        onValueChange = BooleanSetterAction(
                            checkedState,
                        ) as (Boolean) -> Unit,
                    )
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onCheckedChange is null, so the box only draws the state and takes no clicks of
                // its own. That leaves one toggle target, the row, which carries the Checkbox role
                // for accessibility.
                Checkbox(
                    checked = checkedState.value,
                    onCheckedChange = null,
                )
                Text(stringResource(R.string.do_not_ask_again))
            }
        }
    }
}

/*
 * Renders a text button that flips a shared expanded flag and then notifies the caller, and picks
 * both its label text and its chevron from that flag. The flag lives in ToggleState.secondary, so
 * any other reader of that state sees the same toggle.
 */
package app.itemdetail2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.ChevronUpIcon
import app.icons.ChevronDownIcon
import app.ui.DefaultHolder
import app.theme.textButtonColors

/**
 * Text button that switches the expanded state and notifies [onToggle].
 */
class ToggleButtonContent(
    private val state: ToggleState,
    private val onToggle: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // The flag is flipped before onToggle runs, so the callback reads the new value.
        TextButton(
            onClick = {
                state.secondary.value = !state.secondary.value
                onToggle()
            },
            colors = textButtonColors()
        ) {
            ToggleButtonLabel(state)(this)
        }
    }
}

/**
 * Label and icon of the toggle button, chosen by whether the state is expanded.
 */
class ToggleButtonLabel(private val state: ToggleState) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        Text(
            text = if (state.secondary.value) stringResource(2131952354) else stringResource(2131952353),
            style = MaterialTheme.typography.body1
        )
        // Expanded shows an up chevron and collapsed a down one. Size comes before padding, so the
        // 3dp start gap is taken from inside the 16dp box, which leaves the icon 13dp wide.
        Icon(
            imageVector = if (state.secondary.value) DefaultHolder.ChevronUpIcon else DefaultHolder.ChevronDownIcon,
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
                .padding(start = 3.dp)
        )
    }
}

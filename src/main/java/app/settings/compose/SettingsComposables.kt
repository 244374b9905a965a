/*
 * Builds Material composables for the settings screen. FrequencyCheckItem shows a switch row and,
 * while checked, an InfoRow whose value text opens a dropdown of frequencyItems; a pick goes to
 * onChangeFrequency and closes the menu. The checked state and the shown frequency text belong to
 * the caller, so the row only reports toggles and picks. SettingsDialog and EmptyState show fixed
 * text.
 */
package app.settings.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.search.NotificationFrequency
import app.theme.horizontalPadding
import app.ui.FrilAlertDialog

// 通知頻度の選択肢
val frequencyItems = listOf(
    NotificationFrequency(1),
    NotificationFrequency(2),
)

/**
 * Holds no state itself: the switch and frequency text show only what the caller passes, and they
 * change after the caller updates them from onCheckChange or onChangeFrequency.
 */
@Composable
fun FrequencyCheckItem(
    title: String,
    subTitle: String,
    checked: Boolean,
    frequency: String,
    onCheckChange: (Boolean) -> Unit,
    onChangeFrequency: (NotificationFrequency) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .toggleable(value = checked, role = Role.Switch, onValueChange = onCheckChange)
                .padding(horizontal = horizontalPadding())
                .heightIn(min = 60.dp)
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                CompositionLocalProvider(LocalContentAlpha provides 0.87f) {
                    Text(text = title)
                }
                if (subTitle.isNotEmpty()) {
                    CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                        Text(text = subTitle)
                    }
                }
            }
            // With onCheckedChange null the Switch only displays checked, so taps go to the row's
            // toggleable and there is one click target.
            Switch(
                checked = checked,
                onCheckedChange = null
            )
        }
        // While hidden, InfoRow leaves composition after the exit animation, so its remembered
        // expanded flag is false again when the row reappears.
        AnimatedVisibility(visible = checked) {
            InfoRow(
                text = frequency,
                onSelect = onChangeFrequency
            )
        }
    }
}

@Composable
fun SettingsDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The close text calls the same onDismissRequest given to the dialog, so both ways of closing
    // end in the caller's handler.
    FrilAlertDialog(
        modifier = modifier,
        onDismissRequest = onDismissRequest,
        confirmButton = {
            Text(
                text = "閉じる",
                modifier = Modifier.clickable { onDismissRequest() }
            )
        },
        title = {
            Text(text = "お知らせ")
        },
        text = {
            Row(
                modifier = Modifier.padding(24.dp)
            ) {
                Text("ここにダイアログを表示させる！")
            }
        }
    )
}

/**
 * Draws the no-data message centred at alpha 0.54 in a full-width box 48dp tall.
 */
@Composable
fun EmptyState(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp),
        contentAlignment = Alignment.Center
    ) {
        CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
            Text(text = "データがありません")
        }
    }
}

/**
 * Tapping the value text opens the menu; the choice goes only to onSelect, so text stays as it is
 * until the caller passes a new value.
 */
@Composable
fun InfoRow(text: String, onSelect: (NotificationFrequency) -> Unit, modifier: Modifier = Modifier) {
    var expanded by remember { mutableStateOf(false) }
    Row(
        modifier = modifier
            .padding(vertical = 8.dp)
            .padding(horizontal = dimensionResource(2131165411))
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(2131953276),
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.body1
        )
        Box {
            CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                Text(
                    text = text,
                    modifier = Modifier.clickable { expanded = true }
                )
            }
            if (expanded) {
                DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                    // One item per frequencyItems entry, in list order, labelled by the
                    // description resource for its id; onSelect runs before the menu closes.
                    frequencyItems.forEach { item ->
                        DropdownMenuItem(onClick = {
                            onSelect(item)
                            expanded = false
                        }) {
                            Text(text = stringResource(NotificationFrequency.getDescriptionRes(item.id)))
                        }
                    }
                }
            }
        }
    }
}

/*
 * Renders a list of saved searches, each as a row with a title, an optional filter summary, a bell
 * icon for its checked state and a trailing overflow button. SavedSearchList wraps the rows in an
 * InfoSection and gives each condition its list position. SavedSearchItem draws one row and wraps
 * its callbacks into remembered actions. CheckableMenuItem keeps two local boolean states: one
 * expands the DropdownMenuContent menu and the other shows the ActionButton dialog.
 */
package app.filter

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ContentAlpha
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.listing2.CallbackRunner
import app.listing2.StateSetterRunner
import app.icons.IcBellOffIconHolder
import app.icons.IcBellOnIconHolder
import app.ui.DefaultHolder
import app.theme.ListDimens
import app.theme.TextSizes
import androidx.compose.material.AlertDialog

@Composable
fun ActionButton(onDismiss: () -> Unit, onConfirm: () -> Unit, modifier: Modifier = Modifier) {
    // The confirm slot receives both callbacks, while the dismiss slot and a request to dismiss
    // receive only onDismiss. Within this function, onConfirm is handed only to the confirm slot.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { DismissDialogContent(onDismiss, onConfirm) },
        modifier = modifier,
        dismissButton = { ConfirmationContent(onDismiss) },
        title = MenuSingletons.text3,
    )
}

@Composable
internal fun DropdownMenuContent(
    isSelected: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    checked: Boolean,
    onToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    val dismiss = onDismiss
    DropdownMenu(
        expanded = isSelected,
        onDismissRequest = dismiss,
        modifier = modifier,
    ) {
        // The action is keyed on both callbacks, so recomposing with new lambdas rebuilds the
        // combined action instead of keeping stale references.
        val onClick = remember(onDismiss, onConfirm) { RunBothAction(onDismiss, onConfirm) }
        DropdownMenuItem(
            onClick = { onClick() },
            content = MenuSingletons.text,
        )
        // checked is a key because the action captures its current value. Without it, the toggle
        // would keep reporting the value from its first composition.
        val toggle = remember(onDismiss, onToggle, checked) { ToggleNotifyAction(onDismiss, onToggle, checked) }
        DropdownMenuItem(
            onClick = { toggle() },
            content = {
                val result = if (checked) {
                    2131952652
                } else {
                    2131952653
                }
                Text(text = stringResource(result))
            },
        )
    }
}

@Composable
fun CheckableMenuItem(
    checked: Boolean,
    onClick: () -> Unit,
    onChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // showIcon decides whether the dropdown is expanded, and showMenu decides whether the dialog
    // is composed. Both last only while this composable stays in composition.
    val showIcon = remember { mutableStateOf(false) }
    val showMenu = remember { mutableStateOf(false) }
    Box(
        modifier = modifier,
    ) {
        CompositionLocalProvider(
            LocalContentAlpha provides 0.54f,
            content = {
                IconButton(
                    onClick = remember { StateSetterRunner(1, showIcon) },
                    modifier = Modifier
                        .padding(horizontal = ListDimens.borderWidth)
                        .size(24.dp),
                    content = MenuSingletons.icon,
                )
            },
        )
        val booleanValue = showIcon.value
        // These runners are remembered without keys, so each one is created once and stays bound
        // to the same state holder across recompositions.
        val toggleFn = remember { CallbackRunner(1, showIcon) }
        val menuFn = remember { StateSetterRunner(0, showMenu) }
        DropdownMenuContent(
            isSelected = booleanValue,
            onDismiss = toggleFn,
            onConfirm = menuFn,
            checked = checked,
            onToggle = onChange,
        )
        // The dialog exists only while showMenu is true. Its confirm callback is the caller's
        // onClick, which SavedSearchItem routes to IndexedEventAction.
        if (showMenu.value) {
            val dismiss = remember { CallbackRunner(1, showMenu) }
            ActionButton(
                onDismiss = dismiss,
                onConfirm = onClick,
            )
        }
    }
}

@Composable
fun SavedSearchItem(item: FilterCondition, onClickAction: (FilterEvent) -> Unit, index: Int) {
    // The action is rebuilt when the item or the callback changes, so a click forwards the
    // condition currently shown in this row.
    val onClick = remember(onClickAction, item) { ForwardEventAction(onClickAction, item) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(Modifier.width(ListDimens.borderWidth))
        Column(
            modifier = Modifier
                .height(48.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Bottom,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom,
            ) {
                // An unnamed or blank saved search falls back to the default title
                val title = item.condition.condition.query?.takeIf { it.isNotBlank() } ?: stringResource(2131953121)
                // The content description and the bell icon are both chosen from
                // item.checked.value, so they agree; for example, checked = true picks the bell-on
                // icon.
                val description = stringResource(
                    if (item.checked.value) {
                        2131952641
                    } else {
                        2131952640
                    },
                )
                // weight with fill = false lets a short title take only its own width, so the bell
                // sits right after it. A long title shrinks and ends in an ellipsis on one line.
                Text(
                    title,
                    modifier = Modifier.weight(1f, fill = false),
                    fontSize = TextSizes.title,
                    fontWeight = FontWeight.W900,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Spacer(Modifier.width(8.dp))
                Image(
                    imageVector = if (item.checked.value) with(IcBellOnIconHolder) { DefaultHolder.getIcBellOnIcon() } else with(IcBellOffIconHolder) { DefaultHolder.getIcBellOffIcon() },
                    contentDescription = description,
                )
            }
            // For an empty filter the summary line is left out entirely, leaving the title row at
            // the bottom of the 48dp column.
            if (item.filter.isNotEmpty()) {
                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                    val summary = item.filter
                    Text(
                        summary,
                        modifier = Modifier.alpha(if (summary.isNotEmpty()) 1f else 0f),
                        fontSize = TextSizes.subtitle,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }
        val booleanValue = item.checked.value
        // index is a key for both actions, so when an item changes position its events carry the
        // new index.
        val onConfirm = remember(onClickAction, item, index) { IndexedEventAction(index, onClickAction, item) }
        val onToggle = remember(onClickAction, index, item) { ToggleEventAction(index, onClickAction, item) }
        CheckableMenuItem(
            checked = booleanValue,
            onClick = { onConfirm() },
            onChange = { onToggle(it) },
        )
    }
}

@Composable
fun SavedSearchList(
    savedSearchConditions: List<FilterCondition>,
    onClickAction: (FilterEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val title = stringResource(2131953193)
    val onDismiss = remember { NoOpAction() }
    // This action is rebuilt whenever onClickAction changes, while the no-op dismiss action above
    // is created once and kept.
    val onAction = remember(onClickAction) { DeferredInvokeAction(onClickAction, 0) }
    InfoSection(title, null, null, { onDismiss() }, modifier, { onAction() }, true) {
        // Rows are emitted in list order with their position as index. For example, the third
        // condition gets index 2, and that value is what its menu actions pass along.
        savedSearchConditions.forEachIndexed { index, condition ->
            SavedSearchItem(condition, onClickAction, index)
        }
    }
}

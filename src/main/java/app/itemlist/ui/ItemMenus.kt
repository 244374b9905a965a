/*
 * Renders one row of an item list: a header with the condition's name, a notification bell, an
 * optional description and a menu button, followed by the matching items or an empty message. The
 * menu works in steps held in ConditionMenu's remembered state. The button opens the dropdown. The
 * dropdown's delete entry closes the menu and shows a confirmation dialog. Confirming closes the
 * dialog and then calls the caller's delete callback. While isPlaceholder is true, the row
 * shimmers, shows no name or bell, and its click and menu button are disabled.
 */
package app.itemlist.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.FontSizes
import app.theme.currentWindowSize
import app.theme.isExpandedWidth
import app.ui.AppAlertDialog
import app.ui.EmptyMessage
import app.ui.PlaceholderState
import app.ui.buildTitleState as rememberPlaceholderState
import jp.co.ixralia.fril.ui.components.placeholder
import jp.co.ixralia.fril.ui.components.shimmer
import mylist.model.MyListItem

/**
 * Dialog asking to confirm the deletion of an item.
 *
 * @param onClick - dismisses the dialog
 * @param onMenuClick - called when the deletion is confirmed
 */
@Composable
fun MenuButton(
    onClick: () -> Unit,
    onMenuClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The arguments are passed by position, so reordering them changes which slot each lambda
    // fills.
    AppAlertDialog(
        onClick,
        {
            // The confirm button closes the dialog first and then runs onMenuClick, all in one
            // click.
            TextButton(
                onClick = {
                    onClick()
                    onMenuClick()
                },
            ) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        modifier,
        {
            // Cancel only closes the dialog; onMenuClick is not called.
            TextButton(onClick = onClick) {
                Text(text = stringResource(android.R.string.cancel))
            }
        },
        { Text(text = stringResource(android.R.string.dialog_alert_title)) },
        { Icon(imageVector = Icons.Outlined.Delete, contentDescription = null) },
    )
}

/** Dropdown menu of an item with a delete entry and a notification toggle. */
@Composable
fun ConditionToggle(
    expanded: Boolean,
    onClick: () -> Unit,
    onMenuClick: () -> Unit,
    isConditionEnabled: Boolean,
    onConditionToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // onClick is both the dismiss request and the first step of every entry, so tapping outside
    // the menu or choosing an entry both close it.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onClick,
        modifier = modifier,
        content = DropdownMenuContent(onClick, onMenuClick, onConditionToggle, isConditionEnabled).content,
    )
}

/** Menu button of an item together with its dropdown menu and delete confirmation dialog. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ConditionMenu(
    isConditionEnabled: Boolean,
    onClick: () -> Unit,
    onMenuClick: () -> Unit,
    onConditionToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean,
) {
    Box(modifier = modifier) {
        // Holds whether the dropdown is open. ItemActionButton sets it to true and the dropdown's
        // dismiss sets it to false. It is only remembered, so it goes back to false if this
        // composable leaves composition.
        val expandedState = remember { mutableStateOf(false) }
        // Holds whether the delete confirmation is shown. The dropdown's delete entry sets it to
        // true after closing the menu.
        val showDeleteDialog = remember { mutableStateOf(false) }
        // Dims the button icon to 54% alpha and turns off minimum touch-target enforcement, so the
        // icon button gets no extra size.
        CompositionLocalProvider(
            LocalContentAlpha provides 0.54f,
            LocalMinimumInteractiveComponentEnforcement provides false,
            content = ItemActionButton(onClick, enabled, expandedState).content,
        )
        // The caller's onMenuClick is not passed here, so the delete entry only opens the dialog
        // and deletion waits for confirmation.
        ConditionToggle(
            expanded = expandedState.value,
            onClick = { expandedState.value = false },
            onMenuClick = { showDeleteDialog.value = true },
            isConditionEnabled = isConditionEnabled,
            onConditionToggle = onConditionToggle,
        )
        if (showDeleteDialog.value) {
            // Only the confirm button forwards the caller's onMenuClick; cancel and dismiss just
            // clear the flag.
            MenuButton(
                onClick = { showDeleteDialog.value = false },
                onMenuClick = onMenuClick,
            )
        }
    }
}

/**
 * Row for one search condition. onMenuButtonClick runs when the menu opens, onConfirmDeleteItem
 * runs only after the dialog is confirmed, and onNotificationEnabledChange receives the negation
 * of the current notification value.
 */
@Composable
fun ItemRow(
    item: ItemListUiState.Loaded.SearchItemInfo,
    onConditionItemClick: () -> Unit,
    onMenuButtonClick: () -> Unit,
    onConfirmDeleteItem: () -> Unit,
    onNotificationEnabledChange: (Boolean) -> Unit,
    onMyListItemClick: (matchIndex: Int, matchingItem: MyListItem) -> Unit,
    modifier: Modifier = Modifier,
    isPlaceholder: Boolean = false,
    placeholder: PlaceholderState = rememberPlaceholderState(),
) {
    Column(modifier = modifier) {
        // The click is applied before the padding, so the padded area is clickable too. The click
        // is disabled for placeholders.
        Row(
            modifier = Modifier
                .animateContentSize()
                .clickable(enabled = !isPlaceholder, onClick = onConditionItemClick)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Shimmer is added only for placeholders. The minimum height of 24 dp keeps the
                // empty placeholder title visible.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 24.dp)
                        .let { if (isPlaceholder) it.shimmer() else it }
                        .placeholder(isPlaceholder),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Placeholder rows show no name; unnamed conditions fall back to a default label
                    val text = if (isPlaceholder) "" else item.condition.name ?: stringResource(2131953121)
                    // With fill = false, a short name keeps its natural width so the bell sits
                    // right after it, and a long name ends in an ellipsis. Expanded-width windows
                    // use the larger font.
                    Text(
                        text = text,
                        modifier = Modifier.weight(1f, fill = false),
                        fontSize = if (isExpandedWidth(currentWindowSize())) FontSizes.Large else FontSizes.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    if (!isPlaceholder) {
                        // Crossfades between the filled and outlined bell whenever the
                        // notification value flips.
                        Crossfade(targetState = item.notificationEnabled.value) { notificationEnabled ->
                            Icon(
                                imageVector = if (notificationEnabled) Icons.Filled.Notifications else Icons.Outlined.Notifications,
                                contentDescription = null,
                            )
                        }
                    }
                }
                // An empty description leaves out the whole line; otherwise it is drawn in body2
                // at 54% alpha.
                if (item.description.isNotEmpty()) {
                    CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                        Text(
                            text = item.description,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.body2,
                        )
                    }
                }
            }
            // Receives the current notification value so that the toggle entry can send its
            // negation.
            ConditionMenu(
                item.notificationEnabled.value,
                onMenuButtonClick,
                onConfirmDeleteItem,
                onNotificationEnabledChange,
                enabled = !isPlaceholder,
            )
        }
        // Animates the height change when the content switches between the item list and the empty
        // message.
        Box(modifier = Modifier.animateContentSize()) {
            if (item.myList.items.isNotEmpty()) {
                // The same placeholder flag and state are passed down to the matching items.
                ItemsList(
                    item.myList,
                    onMyListItemClick,
                    isPlaceholder = isPlaceholder,
                    placeholder = placeholder,
                )
            } else {
                EmptyMessage(2131953345, null)
            }
        }
    }
}

/*
 * Renders the body of the saved search notification settings: a new-notification toggle and, while
 * that toggle is on, an error message area plus either the list of saved search conditions or an
 * empty state. Each item offers a notification checkbox and a frequency choice. Every user change
 * is passed up through the callbacks with the item's id. The only state this composable writes is
 * showDialog, which it sets back to false when the dialog is dismissed. The outer Box stacks the
 * scrolling list, the loading indicator, the dialog and the snackbar host, with later children
 * drawn above earlier ones.
 */
package app.settings.compose

import app.messaging.resolveComposable
import app.search.NotificationFrequency
import app.theme.ColorPalette
import app.ui.CheckboxRowDefault
import app.ui.LoadingIndicator
import app.ui.SnackbarHost
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Content composable for the notification settings screen.
 */
@Composable
internal fun ConditionListContent(
    isLoading: Boolean,
    uiState: SavedSearchNotificationUiState,
    onChangeNewNotification: (Boolean) -> Unit,
    showDialog: MutableState<Boolean>,
    onChangeSavedSearchCondition: (Long, Int, Boolean) -> Unit,
    onChangeNotificationFrequency: (Long, NotificationFrequency) -> Unit
) {
    // Box children are drawn in order, so the indicator, dialog and snackbar sit over the list.
    // BottomCenter applies only to children that don't set their own alignment.
    androidx.compose.foundation.layout.Box(
        contentAlignment = Alignment.BottomCenter
    ) {
        // fillMaxSize with verticalScroll lets a long conditions list scroll inside the Box.
        // rememberScrollState keeps the scroll offset across recompositions.
        androidx.compose.foundation.layout.Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
        ) {
            // New notification checkbox
            CheckboxRowDefault(
                label = {
                    androidx.compose.material.Text(
                        text = androidx.compose.ui.res.stringResource(jp.co.ixralia.fril.R.string.saved_search_new_notification)
                    )
                },
                checked = uiState.expanded,
                onCheckedChange = onChangeNewNotification,
                enabled = !uiState.loading
            )

            // Saved search conditions are only shown while new notifications are enabled
            if (uiState.expanded) {
                // Material content inside, here the error message, is drawn at 0.54 alpha through
                // LocalContentAlpha.
                CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                    ErrorMessageContent(showDialog)
                }

                // While uiState.loading is true, only the disabled toggle and the error message
                // are shown. The list or the empty state appears once loading ends.
                if (!uiState.loading) {
                    // Saved search conditions list
                    if (uiState.conditions.isNotEmpty()) {
                        // index is the item's position in uiState.conditions at this composition,
                        // so toggling the third item calls onChangeSavedSearchCondition(item.id,
                        // 2, checked).
                        uiState.conditions.forEachIndexed { index, item ->
                            // Completion flow frequency check item
                            FrequencyCheckItem(
                                title = resolveComposable(item.keyword),
                                subTitle = resolveComposable(item.filter),
                                checked = item.isNotification,
                                frequency = resolveComposable(item.frequency),
                                onCheckChange = { checked ->
                                    onChangeSavedSearchCondition(item.id, index, checked)
                                },
                                onChangeFrequency = { freq ->
                                    onChangeNotificationFrequency(item.id, freq)
                                }
                            )

                            // A 4 dp divider follows every item, the last one included.
                            Divider(
                                color = ColorPalette.divider,
                                thickness = 4.dp
                            )
                        }
                    } else {
                        // Reached only when loading has finished, the toggle is on and the
                        // conditions list is empty.
                        EmptyState()
                    }
                }
            }
        }

        // isLoading is a separate parameter from uiState.loading, which gates only the list above,
        // so the indicator follows the caller's value.
        if (isLoading) {
            LoadingIndicator()
        }

        // showDialog is owned by the caller. Resetting it on dismiss removes the dialog at the
        // next recomposition.
        if (showDialog.value) {
            SettingsDialog(
                onDismissRequest = { showDialog.value = false }
            )
        }

        // Snackbar host
        SnackbarHost(uiState.snackbarState)
    }
}

/*
 * Picks what the history area shows from the state, checked in order: a progress bar while
 * loading, an error dialog, a centred message for an empty list, or a lazy list of entries.
 * Loading takes precedence over an error.
 */
package app.point.history

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.material.TextButton
import app.ui.AlertDialog
import app.ui.FullWidthBar
import jp.co.ixralia.fril.R
import expiry.Histories

@Composable
fun PointHistoryList(
    pointHistoryUiState: PointHistoryState,
    onDismissErrorDialog: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Comparing with true treats a null value as false.
        if (pointHistoryUiState.isLoading.value == true) {
            FullWidthBar()
        } else if (pointHistoryUiState.isError.value == true) {
            // Both an outside dismiss and the OK button call onDismissErrorDialog; the dialog
            // stays until the state clears isError.
            AlertDialog(
                onDismissRequest = onDismissErrorDialog,
                confirmButton = {
                    TextButton(onClick = onDismissErrorDialog) { Text(stringResource(R.string.ok)) }
                },
                text = { Text(pointHistoryUiState.errorMessage.value) },
            )
        } else {
            if ((pointHistoryUiState.monthData.value as List<*>).isEmpty()) {
                val text = stringResource(R.string.no_point_history)
                // fillMaxSize followed by wrapContentSize centres the text within the whole Box.
                val m2 = Modifier
                    .fillMaxSize()
                    .wrapContentSize(Alignment.Center)

                Text(
                    text = text,
                    modifier = m2
                )
            } else {
                val historyItems = pointHistoryUiState.monthData.value

                HistoryList(
                    list = historyItems
                )
            }
        }
    }
}

@Composable
fun HistoryList(
    list: List<Histories.History>,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier
    ) {
        // Items have no key, so each entry is identified by its position in the list.
        items(list) { h ->
            PointHistoryItem(h)
        }
    }
}

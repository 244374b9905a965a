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
import com.google.android.gms.internal.ads.Sd0
import app.ui.FullWidthBarSpec
import expiry.Histories

@Composable
fun PointHistoryList(
    pointHistoryUiState: HistoriesUiState,
    onDismissErrorDialog: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Loading takes precedence over error, and error over data; a null flag counts as false.
        if (pointHistoryUiState.isLoading.value == true) {
            FullWidthBarSpec()
        } else if (pointHistoryUiState.isError.value == true) {
            // The cast fails at runtime if errorMessage is null while isError is true.
            Sd0.a(
                pointHistoryUiState.errorMessage.value as String,
                onDismissErrorDialog,
                null,
                null
            )
        } else {
            // An empty list shows a centered placeholder instead of an empty LazyColumn.
            if ((pointHistoryUiState.monthData.value as List<*>).isEmpty()) {
                val text = stringResource(R.string.no_point_history)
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
        // Items are keyed by position only, so inserting at the top recomposes every row.
        items(list) { h ->
            PointHistoryItem(h)
        }
    }
}

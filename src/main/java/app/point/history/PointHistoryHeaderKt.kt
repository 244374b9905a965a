/*
 * Builds the point-history screen as a full-size column with a top bar above the history list. The
 * bar's title comes from the point_history_header string resource with y and x as its format
 * arguments, and navigateUp goes to the bar. The UI state and the dismiss callback pass through
 * unchanged to PointHistoryList, which decides between loading, error, empty and list views.
 */
package app.point.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.TopAppBar
import jp.co.ixralia.fril.R

@Composable
fun PointHistoryHeader(
    y: Int,
    x: Int,
    pointHistoryUiState: PointHistoryState,
    navigateUp: PointRefreshAction,
    onDismissErrorDialog: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Arguments fill the resource's placeholders in order, so swapping y and x swaps them in
        // the title.
        val string = stringResource(
            R.string.point_history_header,
            y, x
        )

        TopAppBar(
            string,
            navigateUp,
        )
        PointHistoryList(
            pointHistoryUiState = pointHistoryUiState,
            onDismissErrorDialog = onDismissErrorDialog
        )
    }
}

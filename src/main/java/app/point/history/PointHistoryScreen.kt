/*
 * Shows a scrolling list of months, with one row per entry that holds its label and is followed by
 * an indented divider. A tap on a row builds a PointItemClickAction from the fetch callback, the
 * whole list, the tapped index and the navigator, and invokes it immediately.
 */
package app.point.history

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ListItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PointHistoryContent(
    monthData: List<PointMonth>,
    pointHistoryNavigation: PointHistoryNavigator,
    fetchPointHistory: (year: Int, month: Int) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Rows are generated by index, so the label and the click action both use the same
        // position it in monthData.
        items(count = monthData.size) {
            ListItem(modifier = Modifier
                .fillMaxHeight()
                .clickable(
                    onClick = {
                        PointItemClickAction(fetchPointHistory, monthData, it, pointHistoryNavigation).invoke()
                    }
                )) {
                Text(text = monthData[it].label)
            }
            // The divider starts 16dp in from the leading edge instead of spanning the full row
            // width.
            Divider(modifier = Modifier.padding(start = 16.dp))
        }
    }
}

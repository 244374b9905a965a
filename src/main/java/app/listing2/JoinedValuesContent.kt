/*
 * Shows the values recorded for a feature as one comma-separated string, so Red and Blue become
 * "Red, Blue", cut with an ellipsis after three lines.
 */
package app.listing2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.itemdetail.CategoryFeature
import app.sell.listing.FilterUiState

@Composable
fun JoinedValuesContent(uiState: FilterUiState, item: CategoryFeature) {
    Text(
        text = uiState.getValuesFor(item.id).joinToString(
            separator = ", "
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
    )
}

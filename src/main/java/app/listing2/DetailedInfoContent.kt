/*
 * Lists the category features of the detailed-info section: a top divider, an expandable header
 * and the section title, then one clickable card per detail item showing its name and its recorded
 * values.
 */
package app.listing2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.itemdetail.CategoryFeature
import app.sell.listing.FilterUiState

@Composable
fun DetailedInfoContent(uiState: FilterUiState, onClick: (CategoryFeature) -> Unit) {
    Column {
        Divider()
        ExpandableItem(AdNetworkLoader.DetailedInfo)
        SectionTitle(uiState)
        // Dividers go only between cards, never above the first; a click passes that card's
        // feature to onClick.
        uiState.getDetailItems().forEachIndexed { index, item ->
            if (index > 0) {
                Divider(modifier = Modifier.padding(start = 16.dp))
            }
            ListingComponents.ContentCard(content = { ItemTextContent(item) }, onClick = { onClick.invoke(item) }, valueContent = { JoinedValuesContent(uiState, item) })
        }
    }
}

/*
 * A Compose row for the item detail. It shows the stock item's image, its bold title, and an edit
 * icon button that calls onChangeItemClicked. When the info says it is not visible, nothing is
 * composed.
 */
package itemdetail2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.itemdetail2.StockItemInfo
import app.theme.ColorPalette
import coil.compose.AsyncImage

/**
 * The stock keeping unit the item detail shows (its image and name) with a button to choose
 * another; nothing while the stock info is hidden.
 */
@Composable
fun StockItemCard(stockItemInfo: StockItemInfo, onChangeItemClicked: () -> Unit) {
    // Returning early composes no row, so the card takes no space.
    if (!stockItemInfo.isVisible) return
    // The row spans the width on the highlight color, with 16dp padding and 8dp gaps, and its
    // children are centered vertically.
    Row(
        Modifier
            .fillMaxWidth()
            .background(ColorPalette.highlight)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 48dp square thumbnail, cropped to fill.
        AsyncImage(
            model = stockItemInfo.imageUrl,
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            contentScale = ContentScale.Crop,
        )
        // A weight of 1 lets the title take the width left over, which keeps the button at the
        // row's end.
        Text(
            stockItemInfo.title,
            Modifier.weight(1f),
            style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold),
        )
        // The icon has no content description.
        TextButton(onClick = onChangeItemClicked) {
            Icon(Icons.Filled.Edit, contentDescription = null)
        }
    }
}

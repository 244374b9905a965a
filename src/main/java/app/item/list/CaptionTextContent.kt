/*
 * Shows the item's telsaNoBreakdown text on one ellipsized line, using the small size when
 * highlighted and the tiny size otherwise.
 */
package app.item.list

import androidx.compose.material.Text
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.runtime.Composable
import app.theme.FontSizes
import mylist.model.MyListItem

@Composable
fun CaptionTextContent(
    item: MyListItem,
    highlighted: Boolean,
) {
    Text(
        text = item.telsaNoBreakdown,
        fontSize =
        if (highlighted) {
            FontSizes.smallSize
        } else {
            FontSizes.tinySize
        },
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

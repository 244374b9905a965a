/*
 * Shows the item's displayBrandName on one ellipsized caption-size line. The text is hidden from
 * accessibility services and covered by a text placeholder while highlighted.
 */
package app.item.list

import androidx.compose.material.Text
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.FontSizes
import jp.co.ixralia.fril.ui.components.textPlaceholder
import mylist.model.MyListItem
import androidx.compose.ui.semantics.clearAndSetSemantics

@Composable
fun ItemTitleContent(
    item: MyListItem,
    highlighted: Boolean,
) {
    Text(
        text = item.displayBrandName,
        modifier = Modifier
            .clearAndSetSemantics {}
            .textPlaceholder(
                visible = highlighted
            ),
        fontSize = FontSizes.captionSize,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

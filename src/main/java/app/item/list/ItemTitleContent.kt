package app.item.list

import B0.Text
import L1.TextOverflow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.FontSizes
import jp.co.ixralia.fril.ui.components.textPlaceholder
import mylist.model.MyListItem
import y1.clearAndSetSemantics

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
                isVisible = highlighted
            ),
        fontSize = FontSizes.captionSize,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

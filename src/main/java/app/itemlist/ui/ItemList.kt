/*
 * Lays out list items as a vertical lazy column of rows, each holding a square image, a bold price
 * line and an optional title line. ItemsList works out once whether any item has a title and
 * passes that flag to every ItemRow, so that all rows reserve the same title line. The
 * isPlaceholder flag runs through both functions. It turns off scrolling and clicks, hides item
 * data and draws shimmer and placeholder blocks in its place.
 */
package app.itemlist.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastAny
import app.theme.AppFonts
import app.theme.ColorPalette
import app.theme.FontSizes
import app.theme.ListDimens
import app.theme.WindowSizeUtils
import app.price.PriceFormatter
import app.ui.IconLabelPair
import app.ui.ItemImageCell
import jp.co.ixralia.fril.ui.components.drawShimmer
import jp.co.ixralia.fril.ui.components.placeholder
import jp.co.ixralia.fril.ui.components.textPlaceholder
import mylist.model.MyListItem

/**
 * Shows one item as a square image with a text line and an optional title line. When isPlaceholder is
 * true the row is drawn as a shimmering placeholder and item data is not shown.
 */
@Composable
fun ItemRow(
    item: MyListItem,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier,
    reserveTitleLine: Boolean,
    isPlaceholder: Boolean,
    iconLabel: IconLabelPair,
) {
    // Every row gets the same fixed width from ListDimens, whatever the size of the lazy column
    // around it.
    val maxWidth = ListDimens.maxContentWidth

    // Clicks are disabled while the row is shown as a loading placeholder
    val cardModifier = modifier
        .width(maxWidth)
        .clickable(enabled = !isPlaceholder, onClick = onItemClick)
        .padding(bottom = 4.dp)


    // Shimmer covers the whole row only in placeholder mode, on top of the placeholder blocks on
    // the image box and price text.
    Column(
        modifier = if (isPlaceholder) cardModifier.drawShimmer() else cardModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .aspectRatio(1f)
                .placeholder(isPlaceholder)
        ) {
            // The image cell is skipped in placeholder mode, but aspectRatio(1f) still keeps the
            // box square, so the row height does not change.
            if (!isPlaceholder) {
                // Here item.isSoldOut is passed as isSuperKangen, and the badge is turned off with
                // an empty label.
                ItemImageCell(
                    imageUrl = item.imageUrl,
                    itemName = item.name,
                    isSuperKangen = item.isSoldOut,
                    brandName = item.displayBrandName,
                    showBadge = false,
                    superKangenText = "",
                    iconLabel = iconLabel,

                )
            }
        }
        // The current window width is read while composing and picks the font size for both text
        // lines.
        val isWideScreen = WindowSizeUtils.isWideScreen(WindowSizeUtils.currentWidth())
        // In placeholder mode the text is empty, and textPlaceholder draws the block that shows
        // where the price goes.
        Text(
            text = if (!isPlaceholder) PriceFormatter.format(item.price) else "",
            fontSize = if (isWideScreen) FontSizes.headlineSize else FontSizes.bodySize,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.fontFamily,
            maxLines = 1,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .textPlaceholder(isPlaceholder),
        )


        // Say one item in a list of three has a title. Then reserveTitleLine is true for all three
        // rows, and the two rows without a title still draw this line, so every row stays the same
        // height.
        if(reserveTitleLine || item.telsaNoTitle.isNotEmpty()){
            // A full-width space keeps the line height when there is no title
            Text(
                text = if( item.telsaNoTitle.isEmpty())"　"  else item.telsaNoTitle,
                color = ColorPalette.textSecondary,
                fontSize = if (isWideScreen) FontSizes.captionSize else FontSizes.smallSize,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                modifier = Modifier.padding(horizontal = 8.dp),

                )
        }
    }
}


/**
 * Rows are shown in list order, and a click reports both the row position and its item.
 */
@Composable
fun ItemsList(
    items: List<MyListItem>,
    onItemClick: (index: kotlin.Int, item: mylist.model.MyListItem) -> kotlin.Unit,
    modifier: Modifier = Modifier,
    isPlaceholder: Boolean,
    iconLabel: IconLabelPair,
) {

    // This is always false in placeholder mode, so placeholder rows draw no title line. Otherwise
    // one item with a non-empty title is enough to make it true.
    val anyItemHasTitle = !isPlaceholder && items.fastAny { it.telsaNoTitle.isNotEmpty() }
    val containerPadding = 16.dp

    // A new item collection starts with a fresh scroll state
    val listState = key(items) { rememberLazyListState() }

    // animateContentSize animates the height of the list when its content changes size.
    val containerModifier = modifier
        .fillMaxWidth()
        .animateContentSize()


    // Users can't scroll while placeholders are shown.
    LazyColumn(
        state = listState,
        modifier = containerModifier,
        contentPadding = PaddingValues(horizontal = containerPadding),
        userScrollEnabled = !isPlaceholder
    ) {
        // Each row's click lambda keeps hold of its own index and item.
        itemsIndexed(items) { index, item ->
            ItemRow(item = item, onItemClick = {onItemClick(index, item)}, reserveTitleLine = anyItemHasTitle, isPlaceholder = isPlaceholder, iconLabel = iconLabel)
        }
    }
}

/*
 * Renders one row of a list in Compose: an image cell, a column of item details and a trailing
 * chevron, followed by a divider. ItemRow picks the image cell by whether a like callback is
 * given, then hands the item to ItemDetails, which lays out brand, name, price, discount, the
 * telsaNo texts and two CountBadge counters. While loading, callers can pass PlaceholderMyListItem
 * with isPlaceholder set; the row then turns off clicks, draws a shimmer, gives accessibility a
 * loading description and masks the texts. Window width, read once in ItemRow, chooses paddings,
 * spacing and font sizes for the whole row.
 */
package app.item.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.icons.CommentIcon
import app.icons.Like
import app.theme.AppTypography
import app.theme.ColorPalette
import app.theme.FontSizes
import app.theme.ListDimens
import app.theme.WindowSizeUtils
import app.ui.DefaultHolder
import app.ui.ItemCellWithLike
import app.ui.ItemImageCell
import app.ui.PlaceholderState
import app.ui.buildTitleState
import app.price.PriceFormatter
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.components.drawShimmer
import jp.co.ixralia.fril.ui.components.placeholder
import jp.co.ixralia.fril.ui.components.textPlaceholder
import mylist.model.MyListItem

// Item shown while the list is loading; its texts are runs of ideographic spaces.
val PlaceholderMyListItem = MyListItem(
    1L, 1L, 0, "", "\u3000".repeat(10), 0, false, 0, "", "\u3000".repeat(10), "", null, "", "", true, 0, 0,
)

/**
 * Lays out one list row; onChange decides between a likeable image cell and a plain one, and
 * highlighted only controls whether the cell shows superKangenText.
 */
@Composable
fun ItemRow(
    item: MyListItem,
    onClick: () -> Unit,
    onChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    highlighted: Boolean = false,
    isPlaceholder: Boolean = false,
    placeholderState: PlaceholderState = buildTitleState(),
) {
    // Padding is 24 dp on expanded-or-larger windows and 16 dp otherwise; it is applied to the
    // start here and to the top, end and bottom on the inner row.
    val isExpanded = WindowSizeUtils.current().isExpandedOrLarger()
    val padding = if (isExpanded) 24.dp else 16.dp
    // Clicks are disabled for placeholders, so a loading row never triggers onClick. The start
    // padding sits on the outer column, so the divider below is inset at the start but runs to the
    // end edge.
    Column(
        Modifier
            .then(modifier)
            .clickable(
                enabled = !isPlaceholder,
                onClick = onClick,
            )
            .padding(start = padding),
    ) {
        Row(
            Modifier
                .padding(top = padding, end = padding, bottom = padding)
                .then(
                    if (isPlaceholder) {
                        // The description is only looked up in the placeholder branch; it gives
                        // accessibility a label for the masked content while the shimmer is drawn.
                        val loadingDescription = stringResource(R.string.item_list_loading_for_items)
                        Modifier
                            .semantics { contentDescription = loadingDescription }
                            .drawShimmer()
                    } else {
                        Modifier
                    }
                ),
            horizontalArrangement = Arrangement.spacedBy(if (isExpanded) 16.dp else 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A non-null onChange selects the likeable cell, which gets an empty itemName plus the
            // item's liked state; without it the plain cell receives the real name.
            if (onChange != null) {
                ItemCellWithLike(
                    imageUrl = item.imageUrl,
                    itemName = "",
                    isSuperKangen = false,
                    brandName = item.brandName,
                    showBadge = false,
                    superKangenText = if (highlighted) item.superKangenText else "",
                    isLiked = item.isLiked,
                    onLikedChange = onChange,
                    modifier = Modifier
                        .size(ListDimens.itemCellSize())
                        .placeholder(isPlaceholder),
                    iconLabel = placeholderState,
                )
            } else {
                ItemImageCell(
                    imageUrl = item.imageUrl,
                    itemName = item.name,
                    isSuperKangen = false,
                    brandName = item.brandName,
                    showBadge = false,
                    superKangenText = if (highlighted) item.superKangenText else "",
                    modifier = Modifier
                        .size(ListDimens.itemCellSize())
                        .placeholder(isPlaceholder),
                    iconLabel = placeholderState,
                )
            }

            // weight(1f) gives the details all width left after the fixed-size image cell and the
            // chevron, which keeps the chevron at the end. isExpanded is passed as ItemDetails'
            // highlighted, so its larger fonts and brand line follow window size rather than this
            // row's highlighted argument.
            ItemDetails(item, isExpanded, isPlaceholder, Modifier.weight(1f))

            // Trailing content is dimmed further while the placeholder is shown.
            CompositionLocalProvider(LocalContentAlpha provides if (isPlaceholder) 0.38f else 0.54f) {
                ChevronIcon(isExpanded = isExpanded)
            }
        }

        Divider()
    }
}

/**
 * Stacks the item texts, centred vertically. Highlighted switches to 8 dp spacing and one size
 * larger fonts: the name becomes medium instead of small and the price large instead of medium.
 */
@Composable
fun ItemDetails(
    item: MyListItem,
    highlighted: Boolean,
    isPlaceholder: Boolean,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(if (highlighted) 8.dp else 4.dp, Alignment.CenterVertically)
    ) {
        // The brand line appears only in highlighted mode and only when a brand exists, so an
        // empty brand name leaves no blank gap.
        if (highlighted && item.brandName.isNotEmpty()) {
            CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                Text(
                    text = item.brandName,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier.textPlaceholder(isPlaceholder),
                )
            }
        }

        Text(
            text = item.name,
            fontSize = if (highlighted) FontSizes.medium else FontSizes.small,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .fillMaxWidth()
                .textPlaceholder(isPlaceholder),
        )

        Column {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A non-null discount both colours the price accent red and, outside placeholders,
                // adds the discount label beside it.
                val price = PriceFormatter.format(item.price)
                val discount = item.discount
                // In placeholder mode the price is forced to half the available width, so its mask
                // covers a fixed area whatever the formatted text is.
                Text(
                    text = price,
                    color = if (discount != null) ColorPalette.accentRed else Color.Unspecified,
                    fontSize = if (highlighted) FontSizes.large else FontSizes.medium,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTypography.priceFontFamily,
                    maxLines = 1,
                    modifier = (if (isPlaceholder) Modifier.fillMaxWidth(0.5f) else Modifier)
                        .textPlaceholder(isPlaceholder),
                )

                // Skipped while loading, so only the masked price shows on this line.
                if (!isPlaceholder && discount != null) {
                    CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                        ItemLabelContent(discount, highlighted)
                    }
                }
            }

            // The telsaNo line is left out while loading or when its title is empty; the breakdown
            // caption follows the title only when the breakdown text is non-empty.
            if (!isPlaceholder && item.telsaNoTitle.isNotEmpty()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = item.telsaNoTitle,
                        color = ColorPalette.telsaNoText,
                        fontSize = if (highlighted) FontSizes.small else FontSizes.extraSmall,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    if (item.telsaNoBreakdown.isNotEmpty()) {
                        CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                            CaptionTextContent(
                                item = item,
                                highlighted = highlighted,
                            )
                        }
                    }
                }
            }
        }

        // One placeholder modifier masks both badges together as a single block while loading.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.placeholder(isPlaceholder),
        ) {
            CountBadge(
                icon = DefaultHolder.Like,
                label = stringResource(R.string.item_list_likes),
                count = item.likeCount,
            )
            CountBadge(
                icon = DefaultHolder.CommentIcon,
                label = stringResource(R.string.comments),
                count = item.commentCount,
            )
        }
    }
}

/**
 * Draws a 16 dp icon, described by label for accessibility, beside a caption-styled count.
 */
@Composable
fun CountBadge(
    icon: ImageVector,
    label: String,
    count: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = label,
            modifier = Modifier.size(16.dp),
        )
        // Counts above 999 are capped.
        val text = if (count > 999) stringResource(R.string.n_or_more, 999) else count.toString()
        // For example, a count of 1500 shows the n_or_more string formatted with 999, while
        // exactly 999 still prints as plain digits.
        Text(
            text = text,
            style = MaterialTheme.typography.caption,
        )
    }
}

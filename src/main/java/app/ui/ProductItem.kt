/*
 * Renders one search result as a fixed-width clickable column. An image cell with a like toggle
 * comes first, then a row with the formatted price and an optional discount badge.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.common2.PriceFormatter
import app.itemdetail.SearchResultItem
import app.theme.AppFonts
import app.theme.ColorPalette
import app.theme.ListDimens
import app.theme.WindowSizeUtils

@Composable
fun ProductItem(
    item: SearchResultItem,
    onClick: () -> Unit,
    onLikedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    placeholderState: PlaceholderState? = null
) {
    // Taps anywhere in the column, including the image cell and the price row, go to onClick.
    Column(
        modifier = modifier
            .width(ListDimens.maxContentWidth)
            .clickable { onClick() },
        horizontalAlignment = Alignment.Start
    ) {
        // Nullable item fields fall back to empty strings. The cell price is salePrice when
        // discount is positive and originalPrice otherwise, so a discount of 0 picks
        // originalPrice. The PR flag only records whether prInfo is present.
        ItemCellWithLike(
            item.imageUrl ?: "",
            item.name ?: "",
            item.isSoldOut,
            (if (item.discount > 0) item.salePrice else item.originalPrice) ?: "",
            item.prInfo != null,
            item.redeemText ?: "",
            item.isLiked,
            onLikedChange,
            placeholderState = placeholderState,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This text formats item.price, not the sale or original price used by the cell, and
            // switches to the palette colour only when discountInfo exists.
            AppText(
                text = PriceFormatter.format(item.price),
                modifier = Modifier.padding(2.dp),
                color = if (item.discountInfo != null) ColorPalette.instance else Color.Unspecified,
                fontFamily = AppFonts.fontFamily,
                maxLines = 1,
                style = MaterialTheme.typography.subtitle2
            )
            // The badge appears only when discountInfo is non-null.
            item.discountInfo?.let {
                // A rate of "30" with a seven-digit price in a window narrower than 400 gives
                // "30%". A six-digit price or a wider window gives "30%OFF".
                Text(
                    // Narrow windows drop the "OFF" suffix when the price has seven digits
                    text = it.discountRate + if (WindowSizeUtils.windowSize().width < 400 && item.price.toString().length == 7) "%" else "%OFF",
                    modifier = Modifier
                        .padding(2.dp)
                        .background(Color(0xFFFFEEEE), RectangleShape)
                        .padding(horizontal = 4.dp, vertical = 1.dp),
                    color = ColorPalette.instance,
                    fontFamily = AppFonts.fontFamily,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.overline
                )
            }
        }
    }
}

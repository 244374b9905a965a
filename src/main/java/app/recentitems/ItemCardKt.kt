/*
 * Shows one recently viewed item as a square image cell with a like control above a price block.
 * While loading, the card can't be clicked and shows a shimmer placeholder instead.
 */
package app.recentitems

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ItemCellWithLike
import app.ui.PlaceholderState
import app.ui.TelsaNoContent
import app.ui.buildTitleState
import jp.co.ixralia.fril.ui.components.drawShimmer
import jp.co.ixralia.fril.ui.components.placeholder
import mylist.model.MyListItem

val EMPTY_ITEM = MyListItem(1, 1, 0, "", "", 0, false, 0, "", "", "", null, "", "", false, 0, 0)

@Composable
fun ItemCard(
    item: MyListItem,
    onClick: () -> Unit,
    onLikedChange: (Boolean) -> Unit,
    modifier: Modifier,
    isLoading: Boolean,
    placeholderState: PlaceholderState?
) {
    // Clicks are turned off while loading. The shimmer is added to the same modifier chain, so the
    // whole column shimmers, not only the image.
    val itemModifier = modifier.clickable(enabled = !isLoading, onClick = onClick)
        .run {
            if (isLoading) drawShimmer() else this
        }

    Column(itemModifier) {
        // The box keeps its 1:1 shape even when it is empty, so the loading placeholder takes up
        // the same space as the loaded image.
        Box(modifier = Modifier.aspectRatio(1f).placeholder(isLoading)) {

            if (!isLoading) {
                // When placeholderState is null, buildTitleState() supplies the icon label
                // instead.
                ItemCellWithLike(
                    imageUrl = item.imageUrl,
                    itemName = item.name,
                    isSuperKangen = item.isSoldOut,
                    brandName = item.displayBrandName,
                    showBadge = false,
                    superKangenText = item.superKangenText,
                    isLiked = item.isLiked,
                    onLikedChange = onLikedChange,
                    iconLabel = placeholderState ?: buildTitleState()
                )
            }
        }

        // The price block is drawn in both states and gets isLoading itself. When the item has no
        // discount, 0 is passed as the suggested price.
        TelsaNoContent(
            telsaNoAmount = item.price,
            telsaNoTitle = item.telsaNoTitle,
            telsaNoBreakdown = item.telsaNoBreakdown,
            modifier = Modifier.padding(
                start = 4.dp,
                end = 4.dp,
                bottom = 4.dp
            ),
            adTotalPriceInt = item.discount?.makerSuggestedPrice ?: 0,
            isLoading = isLoading
        )
    }
}

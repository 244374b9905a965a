/*
 * Converts a network list-item response into a MyListItem for display, turning null strings into
 * empty text and wrapping any doublePrice data in a Discount.
 */
package app.items2

import app.itemdetail.Discount
import jp.co.ixralia.fril.network.response.MyListItemResponse
import mylist.model.MyListItem

fun MyListItemResponse.toListItem(): MyListItem {
    return MyListItem(
        timelineId = timelineId,
        itemId = itemId,
        userId = userId,
        imageUrl = imageUrl.orEmpty(),
        name = itemName.orEmpty(),
        price = price,
        isSoldOut = isSoldOut,
        brandId = brandId,
        brandName = brandName.orEmpty(),
        displayBrandName = if (informalBrandId > 0) {
            // A positive informalBrandId shows the informal brand name. For example, 5 picks
            // informalBrandName, while 0 or below falls back to brandName.
            informalBrandName ?: ""
        } else {
            brandName ?: ""
        },
        superKangenText = redeemText.orEmpty(),
        discount = doublePrice?.let {
            // When doublePrice is null, discount stays null.
            Discount(it.discountAmount, it.discountRate, it.makerSuggestedPrice)
        },
        telsaNoTitle = telsaNoTitle.orEmpty(),
        telsaNoBreakdown = telsaNoBreakdown.orEmpty(),
        isLiked = isLiked,
        likeCount = likeCount,
        commentCount = commentCount
    )
}

/*
 * Converts a v2 draft list response into the pair the draft paging code uses: load parameters for
 * the next request, and the drafts mapped to Item models in response order.
 */
package app.items2

import app.itemdetail.Item
import app.itemdetail.ItemId
import jp.co.ixralia.fril.network.response.v2.DraftItemsResponse
import sell.DraftItemLoadParams

object DraftItemsMapper {

    /**
     * Nothing here filters or reorders drafts, so the returned list has exactly as many Items as
     * the response has drafts.
     */
    fun toDraftPage(responseV2: DraftItemsResponse): Pair<DraftItemLoadParams, List<Item>> {
        // hasNext comes only from the response's paging block and is independent of how many
        // drafts the page holds, so an empty page with hasNext true yields params with ItemId(0L)
        // as the next maxId.
        val hasNext = responseV2.paging.hasNext
        // The last draft's id becomes the next maxId; an empty page gives ItemId(0L). E.g. drafts
        // with ids 7, 5, 3 give ItemId(3). Each draft maps field by field to an Item.
        val itemsPage: Pair<DraftItemLoadParams, List<Item>> =
            Pair(
                DraftItemLoadParams(hasNext, ItemId(responseV2.drafts.lastOrNull()?.draftId ?: 0L)),
                responseV2.drafts.map {ApiResponse ->
                    Item(
                        draftId = ApiResponse.draftId,
                        itemId = ApiResponse.itemId,
                        itemName = ApiResponse.itemName,
                        detail = ApiResponse.detail,
                        price = ApiResponse.price,
                        parentCategoryId = ApiResponse.parentCategoryId,
                        categoryId = ApiResponse.categoryId,
                        categoryName = ApiResponse.categoryName,
                        brandId = ApiResponse.brandId,
                        informalBrandId= ApiResponse.informalBrandId,
                        brandName = ApiResponse.brandName,
                        informalBrandName = ApiResponse.informalBrandName,
                        sizeId = ApiResponse.sizeId,
                        sizeName = ApiResponse.sizeName,
                        status = ApiResponse.status,
                        carriage = ApiResponse.carriage,
                        deliveryMethodName = ApiResponse.deliveryMethodName,
                        deliveryMethodId = ApiResponse.deliveryMethodId,
                        deliveryArea = ApiResponse.deliveryArea,
                        deliveryDate = ApiResponse.deliveryDate,
                        transactionStatus = ApiResponse.transactionStatus,
                        createdAt = ApiResponse.createdAt,
                        imageUrl = ApiResponse.imageUrl
                    )
                }
            )
        // The cursor in the first element always comes from the same draft list as the second
        // element, so a caller paging with it stays consistent with what it has shown.
        return itemsPage
    }
}

/*
 * Fetches one page of purchased items from the API service and turns the response into the app's
 * domain Items model. The repository keeps no state of its own. Each searchItems call makes one
 * request with the given status and optional cursor, then maps the returned items, paging and
 * counts field by field.
 */
package app.itemsearch

import app.itemdetail.AuthenticityStatus
import app.itemdetail.ItemId
import app.itemdetail.Items
import app.network.ApiService

/**
 * The injected service is the only data source, and nothing is cached between calls, so every call
 * goes back to the service.
 */
class ItemRepository(private val frilService: ApiService) {

    /**
     * The purchased items with this status, from the page after lastId / lastUpdatedAt; a null
     * cursor or num is left out of the request.
     */
    suspend fun searchItems(
        status: String,
        lastId: ItemId?,
        lastUpdatedAt: Int?,
        num: Int?,
    ): Items {
        // Only the value inside lastId goes to the service. The ItemId wrapper is unwrapped here
        // by a safe call, so a null lastId stays null.
        val response = frilService.getPurchasedItems(
            status = status,
            lastId = lastId?.value,
            lastUpdatedAt = lastUpdatedAt,
            num = num,
        )
        // Builds the domain Items from the response, copying every field.
        return Items(
            items = response.items.map {
                // Fields pass through unchanged, except that the response's separate
                // preAuthenticity and postAuthenticity flags are grouped into one
                // AuthenticityStatus.
                Items.Item(
                    itemId = it.itemId,
                    itemName = it.itemName,
                    brandId = it.brandId,
                    brandName = it.brandName,
                    createdAt = it.createdAt,
                    iBrandId = it.iBrandId,
                    iBrandName = it.iBrandName,
                    likeCount = it.likeCount,
                    commentCount = it.commentCount,
                    viewCount = it.viewCount,
                    isLiked = it.isLiked,
                    isHiddenLikes = it.isHiddenLikes,
                    orderUserId = it.orderUserId,
                    orderUserScreenName = it.orderUserScreenName,
                    price = it.price,
                    profileImgUrl = it.profileImgUrl,
                    screenName = it.screenName,
                    tStatus = it.tStatus,
                    authenticityStatus = AuthenticityStatus(
                        isPreAuthenticity = it.preAuthenticity,
                        isPostAuthenticity = it.postAuthenticity,
                    ),
                    isSoldOut = it.isSoldOut,
                    userId = it.userId,
                    imgUrl = it.imgUrl,
                    grandParentCategoryId = it.grandParentCategoryId,
                    parentCategoryId = it.parentCategoryId,
                    categoryId = it.categoryId,
                    status = it.status,
                    carriage = it.carriage,
                    deliveryMethod = it.deliveryMethod,
                    deliveryDate = it.deliveryDate,
                    deliveryArea = it.deliveryArea,
                    superKangen = it.superKangen,
                )
            },
            isResult = response.isResult,
            type = response.type,
            paging = response.paging?.let {
                // A response without paging leaves paging null instead of building a default
                // Paging, so in that case callers get no hasNext value at all.
                Items.Paging(
                    hasNext = it.hasNext,
                    lastId = it.lastId,
                    lastUpdatedAt = it.lastUpdatedAt,
                )
            },
            isItemViewCountEnabled = response.isItemViewCountEnabled,
            toDoItemCount = response.toDoItemCount,
        )
    }
}

package app.items2

import app.constants.AppServices
import app.itemdetail.AuthenticityStatus
import app.itemdetail.ItemId
import app.itemdetail.Items
import app.listing4.TransactionStatus
import app.network.ApiService
import java.util.concurrent.CancellationException
import jp.co.ixralia.fril.network.response.v3.ItemsResponse
import kotlinx.coroutines.withContext
import sell.ListItem

/**
 * Wraps the selling-items endpoint of frilService. Both fetch methods send the same
 * getSellingItems request and differ only in which mapper shapes the items and in the dispatcher
 * they run on.
 */
class ItemRepository(
    private val frilService: ApiService
) {
    /**
     * Maps each response item, in order, to a ListItem for list display. Null names and image URLs
     * become empty strings, tStatus is converted by TransactionStatus.fromIntValue, and the post
     * and pre authenticity fields are merged into one AuthenticityStatus.
     */
    private fun ItemsResponse.toItemModels(): List<ListItem> = items.map {

        ListItem(
            itemId = ItemId(it.itemId),
            name = it.itemName.orEmpty(),
            price = it.price,
            imageUrl = it.imgUrl.orEmpty(),
            likeCount = it.likeCount,
            commentCount = it.commentCount,
            viewCount = it.viewCount,
            transactionStatus = TransactionStatus.fromIntValue(it.tStatus),
            authenticityStatus = AuthenticityStatus(it.postAuthenticity, it.preAuthenticity),
            isHiddenLikes = it.isHiddenLikes,
            isViewCountEnabled = isItemViewCountEnabled,
            isSuperKangen = it.superKangen,
            userId = it.userId
        )
    }

    /**
     * Maps each response item to Items.Item, passing fields through as they are, nullable values
     * included; only the two authenticity fields are combined.
     */
    private fun ItemsResponse.toDetailItems(): List<Items.Item> = items.map {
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
            authenticityStatus = AuthenticityStatus(it.postAuthenticity, it.preAuthenticity),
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
            superKangen = it.superKangen
        )
    }

    /**
     * Returns a Result of a Triple holding the to-do count, the paging info (null when the
     * response has none) and the detail items. A null cursor sends a null last id, and this method
     * runs on the caller's dispatcher.
     */
    suspend fun fetchDetailItems(sort: String, cursor: ItemId?, filter: Int?, pLimit: Int) =
        try {
            val res = frilService.getSellingItems(sort, cursor?.value, filter, pLimit)
            Result.success(
                Triple(
                    res.toDoItemCount,
                    res.paging?.let { p -> Items.Paging(p.hasNext, p.lastId, p.lastUpdatedAt) },
                    res.toDetailItems()
                )
            )
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine actually stops; every other throwable,
            // Errors included, becomes a failed Result instead of propagating.
            if (e is CancellationException) throw e
            else Result.failure(e)
        }

    /**
     * Sends the same request as fetchDetailItems, but on AppServices.io, and returns ListItem
     * models for list screens.
     */
    suspend fun fetchItems(sort: String, cursor: ItemId?, filter: Int?, pLimit: Int) =
        withContext(AppServices.io) {
            // runCatching also catches CancellationException, so it is rethrown and a cancelled
            // fetch stops the caller, as in fetchDetailItems.
            runCatching {
                val res = frilService.getSellingItems(sort, cursor?.value, filter, pLimit)
                Triple(
                    res.toDoItemCount,
                    res.paging?.let { p -> Items.Paging(p.hasNext, p.lastId, p.lastUpdatedAt) },
                    res.toItemModels()
                )
            }.onFailure { if (it is CancellationException) throw it }
        }
}

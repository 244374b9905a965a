/*
 * Loads one page of a user's items through ApiService and converts the response into UserItems,
 * all wrapped in a Result. The request runs inside runCatching and the conversion inside
 * mapCatching, so a failure in either one becomes a failed Result. onFailure then rethrows
 * CancellationException, so coroutine cancellation still reaches the caller instead of being
 * returned as a failure.
 */
package app.account

import app.items3.UserItems
import app.network.ApiService
import java.util.concurrent.CancellationException
import jp.co.ixralia.fril.network.response.v4.UserItemsResponse

class UserItemsFetcher(private val service: ApiService) {
    suspend fun fetchUserItems(
        userId: Int,
        status: String?,
        sort: String?,
        cursor: String?,
    ): Result<UserItems> {
        return runCatching {
            service.getUserItems(
                userId = userId,
                status = status,
                sort = sort,
                cursor = cursor,
            )
        }.mapCatching { response ->
            response.toUserItems()
        }.onFailure { error ->
            // Cancellation must propagate instead of being wrapped in the result
            if (error is CancellationException) throw error
        }
    }

    companion object {
        /**
         * Maps each response item, in order, to one UserItems.Item. Fields the response lacks get
         * fixed defaults: null aspect ratio and like count, and zero width, height and count.
         */
        private fun UserItemsResponse.toUserItems(): UserItems {
            return UserItems(
                cursorMark = this.cursorMark,
                items = this.items.map { item ->
                    UserItems.Item(
                        itemId = item.itemId,
                        imageUrl = item.imgUrl,
                        price = item.price,
                        soldOut = item.soldOut,
                        brandName = item.brandName,
                        informalBrandName = item.informalBrandName,
                        liked = item.liked,
                        imageAspectRatio = null,
                        imageWidth = 0,
                        imageHeight = 0,
                        likeCount = null,
                        count = 0,
                    )
                },
            )
        }
    }
}

/*
 * Fetches one item through the API service and copies six listing fields into an ItemDetail. The
 * outcome is returned as a Result instead of being thrown, except for cancellation.
 */
package app.verification.repository

import app.item.ItemDetail
import app.network.ApiService
import java.util.concurrent.CancellationException

class BelongingItemRepository(
    private val frilService: ApiService,
) {

    suspend fun fetchItemDraft(
        token: String?,
        id: Int?,
        serviceTypeCode: Int?
    ): Result<ItemDetail> {
        return runCatching {
            // A null token is sent as an empty string. id and serviceTypeCode are passed on as
            // they are, including null.
            frilService.getBelongingListItem(
                hashId = token.orEmpty(),
                belongingType = id,
                fromIchiba = serviceTypeCode,
            ).let {
                // Only these six fields are copied; any other data in the response is dropped.
                ItemDetail(
                    name = it.name,
                    detail = it.detail,
                    categoryId = it.categoryId,
                    sizeId = it.sizeId,
                    brandId = it.brandId,
                    sellPrice = it.sellPrice,
                )
            }
        }.onFailure {
            // Cancellation is passed on instead of being returned as a failure
            if (it is CancellationException) throw it
        }
    }
}

/*
 * Loads and saves item drafts on the server, returning each outcome as a Result. fetchDraft
 * converts the API's DraftResponse through toDraft, which fails on a false result flag or on a
 * missing item or info block. saveDraft hands the draft to saveRemoteDraft inside a fresh
 * coroutineScope and passes this repository along.
 */
package app.draft2

import app.itemdetail.CategoryFeature
import app.itemdetail.ItemDraft
import app.itemdetail.ItemId
import app.listing4.Carriage
import app.listing4.DeliveryDate
import app.listing4.ItemStatus
import app.listing4.Prefecture
import app.network.ApiService
import jp.co.ixralia.fril.network.response.v3.DraftResponse
import kotlinx.coroutines.coroutineScope
import java.util.concurrent.CancellationException

class DraftRepository(
    val frilService: ApiService,
) {
    // Cancellation is rethrown instead of being wrapped into a failed Result.
    suspend fun fetchDraft(draftId: Long): Result<ItemDraft> = runCatching {
        // Exceptions from the call or from toDraft, including its checkNotNull failures, become a
        // failed Result.
        frilService.getDraft(draftId).toDraft()
    }.onFailure { if (it is CancellationException) throw it }

    suspend fun saveDraft(
        draft: ItemDraft,
        deleteImageIndex: Int?,
        uploadImages: Boolean,
    ): Result<ItemDraft> = runCatching {
        // coroutineScope returns only after coroutines started inside it finish, and it rethrows a
        // child's failure so that runCatching records it.
        coroutineScope {
            saveRemoteDraft(
                repository = this@DraftRepository,
                draft = draft,
                originPrice = null,
                saveImages = uploadImages,
            )
        }
    }.onFailure { if (it is CancellationException) throw it }

    private fun DraftResponse.toDraft(): ItemDraft {
        if (!result) throw RuntimeException("Got result=false for remote draft")
        // checkNotNull throws IllegalStateException on null, which fetchDraft's runCatching turns
        // into a failed Result.
        val item = checkNotNull(item)
        val info = checkNotNull(item.info)
        // Fields not named here, such as localDraftId and catalogCode, take ItemDraft's defaults.
        // Images without a URL are dropped, and brandName falls back to the informal brand name,
        // then to an empty string.
        return ItemDraft(
            remoteDraftId = info.draftId,
            itemId = ItemId(info.itemId),
            images = item.images.orEmpty().mapNotNull { it.imageUrl },
            title = info.itemName.orEmpty(),
            description = info.detail.orEmpty(),
            parentCategoryId = info.parentCategoryId,
            categoryId = info.categoryId,
            sizeId = info.sizeId,
            sizeName = info.sizeName.orEmpty(),
            brandId = info.brandId,
            informalBrandId = info.informalBrandId,
            brandName = info.brandName ?: info.informalBrandName.orEmpty(),
            condition = ItemStatus.fromId(info.status),
            featureValues = info.features.map {
                CategoryFeature.FeatureValue(fieldId = it.fieldId, values = it.values)
            },
            shippingFee = Carriage.fromId(info.carriage),
            shippingMethodId = info.deliveryMethodId,
            shippingTime = DeliveryDate.fromId(info.deliveryDate),
            // A draft without a shipping area (0) leaves it unset, as the other ids above do.
            shippingArea = try {
                Prefecture.fromId(info.deliveryArea)
            } catch (e: IllegalStateException) {
                // Only IllegalStateException is swallowed here; any other exception still fails
                // the whole fetch.
                null
            },
            requestRequired = info.isRequestRequired,
            price = info.price,
        )
    }
}

/*
 * Saves a draft to the server, optionally uploads its images, and returns the draft updated with
 * the server's ids. createDraft supplies the draft id used by every later call, the images upload
 * concurrently in the receiving scope, and completeDraftImageUpload runs last. A false result flag
 * at any step throws, so callers get either the updated draft or an exception.
 */
package app.draft2

import app.itemdetail.ItemDraft
import app.itemdetail.ItemId
import app.itemdetail.RemoteDraftResult
import jp.co.ixralia.fril.model.draft.RemoteDraftRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import network.request.CategoryFeatureRequest
import network.request.PostDraftRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

suspend fun CoroutineScope.saveRemoteDraft(
    repository: DraftRepository,
    draft: ItemDraft,
    originPrice: Int?,
    // 画像アップロードをせず下書き作成のみ行いたい場合にfalse
    saveImages: Boolean
): ItemDraft {
    val frilService = repository.frilService

    // Local defaults become null here: remoteDraftId 0 gives draftId null, an empty title gives
    // null, shippingMethodId uses -1 rather than 0 as its unset value, and a price of 0 or less
    // gives null.
    val requestBody = PostDraftRequest(
        itemId = draft.itemId.value,
        draftId = (draft.remoteDraftId.takeIf { it != 0L }),
        title = draft.title.ifEmpty { null },
        detail = draft.description.ifEmpty { null },
        category = draft.categoryId.takeIf { it != 0 },
        pCategory = draft.parentCategoryId.takeIf { it != 0 },
        size = draft.sizeId.takeIf { it != 0 },
        sizeName = draft.sizeName.ifEmpty { null },
        brand = draft.brandId.takeIf { it != 0 },
        brandId = draft.informalBrandId.takeIf { it != 0 },
        brandName = draft.brandName.ifEmpty { null },
        status = draft.condition?.getId(),
        categoryFeatures = draft.featureValues.map {
            CategoryFeatureRequest(it.fieldId, it.values)
        },
        carriage = draft.shippingFee?.getId(),
        deliveryMethod = draft.shippingMethodId.takeIf { it != -1 },
        deliveryDate = draft.shippingTime?.getId(),
        deliveryArea = draft.shippingArea?.id,
        requestRequired = draft.requestRequired,
        sellPrice = draft.price.takeIf { it > 0 },
        originPrice = originPrice
    )

    val saveDraftResponse = frilService.createDraft(requestBody)
    if (!saveDraftResponse.isResult) {
        throw RuntimeException("Got result=false when saving remote draft")
    }

    // From here on the server's ids are used, so the images attach to the draft that was just
    // saved.
    val savedDraft = RemoteDraftResult(ItemId(saveDraftResponse.itemId), saveDraftResponse.draftId)

    if (saveImages) {
        val images = draft.images
            .mapIndexed { index, imagePath ->
                val imageFile = File(imagePath)
                val imageRequestBody = imageFile.asRequestBody("image/jpeg".toMediaType())
                val imageFormContent = MultipartBody.Part.createFormData(
                    name = imageFile.name,
                    filename = null,
                    body = imageRequestBody
                )

                // Positions sent to the server are 1-based: the first image, index 0, is sent as
                // 1.
                val index1oriented = index + 1
                // async starts each upload concurrently in the caller's scope; awaitAll keeps the
                // results in image order and rethrows the first failure.
                async { frilService.uploadDraftImage(savedDraft.draftId, imageFormContent, index1oriented) }
            }.awaitAll()

        val failedImage = images.find { !it.imgResult }
        if (failedImage != null) {
            throw RemoteDraftRepository.ImageUploadException()
        }
    }

    // Runs even when saveImages is false, still reporting draft.images.size as the image count.
    val result = frilService.completeDraftImageUpload(savedDraft.draftId, draft.images.size, 0)
    if (!result.result) {
        throw RemoteDraftRepository.ImageUploadException()
    }

    return draft.copy(
        remoteDraftId = savedDraft.draftId,
        itemId = savedDraft.itemId
    )
}

/*
 * Posts a listing to the server, either as a saved draft or as a finished item, and then arranges
 * the image upload step. publishItem checks that the draft's condition and shipping choices are
 * set. It calls submitItem to send the request, then, depending on the exhibit method and the
 * parallel-upload flag, either launches the separate upload coroutine or calls uploadImages
 * directly. Every failure comes back inside the returned Result, except cancellation, which is
 * rethrown.
 */
package app.garravio

import jp.co.ixralia.fril.R
import java.util.concurrent.CancellationException
import app.component.BaseApplication
import app.network.ApiService
import app.itemdetail.ItemDraft
import app.itemdetail.ItemId
import app.itemdetail.ListingMethod
import jp.co.ixralia.fril.model.item.PostItemRepository.ImageUploadException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import network.request.CategoryFeatureRequest
import network.request.PostDraftRequest
import network.request.PostItemRequest

/**
 * context is used only to look up the localized post failure message.
 */
class ItemPostRepository(
    private val context: BaseApplication,
    val frilService: ApiService
) {

    /**
     * Tells the server that the images for an already posted item or draft are complete. The
     * request and its flags depend on the exhibit method, and a false result becomes an
     * ImageUploadException that callers must handle.
     */
    suspend fun uploadImages(draft: ItemDraft, postResult: PostResult, selectedExhibitMethod: Int) {
        val result = when (selectedExhibitMethod) {
            // 4: 下書き出品
            4 -> {
                // The draft path is keyed on the remote draft id rather than the item id from
                // postResult, and it always sends publish = 1.
                frilService.completeDraftImageUpload(
                    draftId = draft.remoteDraftId,
                    imgCount = draft.images.size,
                    publish = 1,
                )
            }
            else -> {
                // create is 1 only for methods 1 and 3; method 2, for example, sends create = 0.
                frilService.completeItemImageUpload(
                    itemId = postResult.itemId,
                    imgCount = draft.images.size,
                    create = if (selectedExhibitMethod == 1 || selectedExhibitMethod == 3) 1 else 0,
                )
            }
        }

        if (!result.result) {
            throw ImageUploadException("Image upload Error")
        }
    }

    /**
     * Builds and sends the post request for one draft and reports success together with the
     * server's item id. Condition and the shipping values arrive as ids already resolved by
     * publishItem.
     */
    suspend fun submitItem(
        draft: ItemDraft,
        condition: Int,
        selectedShippingFee: Int,
        selectedShippingArea: Int,
        selectedShippingTime: Int,
        referencePrice: Int?,
        selectedExhibitMethod: Int,
        listingMethod: ListingMethod?
    ): PostResult {
        // Brand id and name are sent only when a brand name exists, so a draft with brandId set
        // but an empty brandName sends both as null.
        val mBrand = draft.brandName.isNotEmpty()
        val brandId = if (mBrand) draft.brandId else null
        val brandName = if (mBrand) draft.brandName else null
        // An informal brand id of 0 means none and is sent as null.
        val mInformalBrand = draft.informalBrandId != 0
        val informalBrandId = if (mInformalBrand) draft.informalBrandId else null

        // Each feature value becomes a request entry of its field id and values, and both request
        // types share this list.
        val features = draft.featureValues.map { CategoryFeatureRequest(it.fieldId, it.values) }
        return if (selectedExhibitMethod == 4) {
            // The draft request names fields differently: the informal brand id goes into brandId
            // and the regular brand id into brand. Unlike the item request, it carries the remote
            // draft id and the reference price.
            val result = frilService.createDraft(
                PostDraftRequest(
                    itemId = draft.itemId.value,
                    draftId = draft.remoteDraftId,
                    title = draft.title,
                    detail = draft.description,
                    category = draft.categoryId,
                    pCategory = draft.parentCategoryId,
                    size = draft.sizeId,
                    sizeName = draft.sizeName,
                    brand = brandId,
                    brandId = informalBrandId,
                    brandName = brandName,
                    status = condition,
                    categoryFeatures = features,
                    carriage = selectedShippingFee,
                    deliveryMethod = draft.shippingMethodId,
                    deliveryDate = selectedShippingTime,
                    deliveryArea = selectedShippingArea,
                    requestRequired = draft.requestRequired,
                    sellPrice = draft.price,
                    originPrice = referencePrice
                )
            )
            // A missing item id in the response becomes 0.
            PostResult(result.isResult, result.itemId ?: 0)
        } else {
            // Turns the listing method into its wire string; a null method sends an empty string,
            // which differs from Unspecified, which sends none.
            val exhibitMethodString = when (listingMethod) {
                null -> ""
                ListingMethod.Unspecified ->
                    "none"
                ListingMethod.Barcode ->
                    "barcode"
                ListingMethod.Kataban ->
                    "kataban"
                ListingMethod.BelongingList ->
                    "belonging_app"
                ListingMethod.BelongingListIchibaWeb ->
                    "ichiba_belonging_web"
                ListingMethod.BelongingListIchibaApp ->
                    "ichiba_belonging_app"
            }
            // Unlike the draft request, this passes the ItemId object itself and adds the catalog,
            // belonging and Ichiba fields, and the reference price is not part of it.
            val result = frilService.postItem(
                PostItemRequest(
                    itemId = draft.itemId,
                    title = draft.title,
                    description = draft.description,
                    parentCategoryId = draft.parentCategoryId,
                    categoryId = draft.categoryId,
                    brandId = brandId,
                    brandName = brandName,
                    unknownBrandId = informalBrandId,
                    sizeId = draft.sizeId,
                    sizeName = draft.sizeName,
                    condition = condition,
                    features = features,
                    shippingFee = selectedShippingFee,
                    shippingMethodId = draft.shippingMethodId,
                    shippingTime = selectedShippingTime,
                    shippingArea = selectedShippingArea,
                    requestRequired = draft.requestRequired,
                    price = draft.price,
                    catalogCode = draft.catalogCode,
                    belongingItemHash = draft.belongingItemHash,
                    belongingType = draft.belongingType,
                    fromIchiba = draft.fromIchiba,
                    exhibitMethod = exhibitMethodString
                )
            )
            PostResult(result.itemResult, result.itemId ?: 0)
        }
    }

    /**
     * Returns a Result holding the new ItemId. The order is validate, post, then images, so images
     * are handled only after the server has accepted the post.
     */
    suspend fun publishItem(
        draft: ItemDraft,
        referencePrice: Int?,
        imgParallelUpload: Boolean,
        selectedExhibitMethod: Int,
        listingMethod: ListingMethod?
    ) = runCatching {
        val condition = draft.condition?.getId()
        val selectedShippingFee = draft.shippingFee?.getId()
        val selectedShippingArea = draft.shippingArea?.id
        val selectedShippingTime = draft.shippingTime?.getId()
        // A missing condition or shipping choice stops the call before any network request, and
        // runCatching turns the exception into a failed Result.
        if (
            condition == null ||
            selectedShippingFee == null ||
            selectedShippingArea == null ||
            selectedShippingTime == null
        ) {
            throw IllegalStateException("Each field must not be null at the time of posting.")
        }

        val postResult = submitItem(
            draft = draft,
            condition = condition,
            selectedShippingFee = selectedShippingFee,
            selectedShippingArea = selectedShippingArea,
            selectedShippingTime = selectedShippingTime,
            referencePrice = referencePrice,
            selectedExhibitMethod = selectedExhibitMethod,
            listingMethod = listingMethod
        )

        // A rejected post fails with the localized message and skips the image step.
        if (!postResult.success) {
            throw IllegalStateException(context.getString(R.string.post_fail_error_message))
        }

        // Methods 1 and 3, or the parallel-upload flag, use the separate upload coroutine; method
        // 4 uploads inline, and any other method uploads nothing here.
        if (imgParallelUpload || selectedExhibitMethod == 1 || selectedExhibitMethod == 3) {
            // coroutineScope returns only after the launched upload finishes, so the ItemId is
            // produced after it, and an exception from it fails this Result.
            coroutineScope {
                launch { imageUploadCoroutine(draft, this@ItemPostRepository, postResult, selectedExhibitMethod) }
            }
        } else if (selectedExhibitMethod == 4) {
            uploadImages(draft, postResult, selectedExhibitMethod)
        }

        // Wraps the server's id, which is 0 when none was returned.
        ItemId(postResult.itemId)
    }.onFailure { error ->
        if (error is CancellationException) throw error
        // Cancellation was rethrown just above, so only real failures are logged and kept in the
        // Result.
        Logger.e(error)
    }

    /**
     * success mirrors the server's result flag, and itemId is 0 when the server returned none.
     */
    class PostResult(val success: Boolean, val itemId: Long)
}

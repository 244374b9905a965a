/*
 * Uploads every image of a draft in parallel inside the caller's coroutine scope, then hands off
 * to the repository. Each image URI's file path becomes a JPEG multipart part that is sent to the
 * draft or the item image endpoint, depending on int. If any upload reports failure, the function
 * throws ImageUploadException and never reaches repository.uploadImages.
 */
package app.garravio

import android.net.Uri
import app.itemdetail.ItemDraft
import jp.co.ixralia.fril.model.item.PostItemRepository.ImageUploadException
import jp.co.ixralia.fril.network.response.v1.PostImageResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

suspend fun CoroutineScope.imageUploadCoroutine(
    request: ItemDraft,
    repository: ItemPostRepository,
    result: ItemPostRepository.PostResult,
    int: Int
) {
    val deferredList = mutableListOf<Deferred<PostImageResult>>()
    for ((index, imageUri) in request.images.withIndex()) {
        deferredList.add(async {
            val itemId = result.itemId
            val remoteDraftId = request.remoteDraftId
            // Positions are 1-based, so the image at index 0 is sent as position 1.
            val position = index + 1
            val file = Uri.parse(imageUri).path?.let { filePath -> File(filePath) }
            val imagePart =
                file?.let { imageFile ->
                    MultipartBody.Part.createFormData(
                        imageFile.name, null,
                        imageFile.asRequestBody("image/jpeg".toMediaType())
                    )
                }
            // When int is 4, the upload targets the remote draft id; any other value uses the
            // posted item's id.
            if (int == 4) {
                repository.frilService.uploadDraftImage(
                    remoteDraftId,
                    imagePart as MultipartBody.Part,
                    position
                )
            } else {
                repository.frilService.uploadItemImage(
                    itemId,
                    imagePart as MultipartBody.Part,
                    position
                )
            }
        })
    }
    // awaitAll waits for every upload; find yields the first result whose imgResult is false, or
    // null when all succeeded.
    val isSuccessResult = deferredList.awaitAll().find { !it.imgResult }
    if (isSuccessResult != null) {
        throw ImageUploadException("Image Upload Error")
    }
    // Reached only after every upload succeeded.
    repository.uploadImages(request, result, int)
}

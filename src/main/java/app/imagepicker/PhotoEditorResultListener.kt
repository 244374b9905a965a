/*
 * Handles the photo editor's result for a ListingEditFragment according to the result status. It
 * either ignores the result, writes the edited image's file path into the view model's image list,
 * or logs the status and shows a toast.
 */
package app.imagepicker

import androidx.activity.result.ActivityResultCallback
import androidx.core.net.toFile
import logging.Logger
import ly.img.android.pesdk.backend.model.EditorSDKResult

class PhotoEditorResultListener(
    @JvmField val fragment: ListingEditFragment,
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        result as EditorSDKResult
        // Status ordinals 0 and 3 need no handling; 4 carries the edited image
        when (result.resultStatus.ordinal) {
            0, 3 -> Unit
            4 -> {
                val resultUri = result.resultUri
                if (resultUri != null) {
                    // The index of the edited image comes back in the result intent; if the extra
                    // is missing, index 0, the first image, is used.
                    val index = result.intent.getIntExtra("extra_photo_editor_file_index", 0)
                    val viewModel = fragment.viewModel
                    val images = viewModel.uiState.images
                    val filePath = resultUri.toFile().absolutePath
                    // Replaces the path at that index in place, then tells the view model that an
                    // image was modified.
                    images.imagePaths.set(index, filePath)
                    viewModel.markImageModified()
                }
            }
            else -> {
                // Every other status is logged with its uri before the toast is shown.
                val d = result.resultStatus
                val uri = result.resultUri
                Logger.log(
                    "IMGLY EditorSDKResult: resultStatus=$d, resultUri=$uri"
                )
                fragment.showToast(2131952086)
            }
        }
    }
}

/*
 * Handles the in-app image picker's result, which arrives as a list of URIs under the
 * "image_picker_path" extra.
 */
package app.webview.di

import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import jp.co.ixralia.fril.ui.webview.PhotoPickerDialogFragment

class ImagePickedCallback(private val container: PhotoPickerDialogFragment) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val uriList = result.data?.getParcelableArrayListExtra<Uri>(
            "image_picker_path"
        )
        // A missing intent, a missing extra or an empty list all count as a cancellation.
        if (uriList.isNullOrEmpty()) {
            container.listener?.onPictureCancelled()
            return
        }

        // Only the first URI is used, so any further selections are dropped; it is resized when
        // the dialog asks for it and otherwise delivered unchanged.
        if (container.resizeImage) {
            PhotoPickerDialogFragment.ResizedImageSaver(
                container.requireContext(),
                container.temporaryImageRepository
            ).compressAndSave(
                uriList[0],
                DialogFunction(0, container)
            )
        } else {
            container.listener?.onPictureTaken(uriList[0])
        }
    }
}

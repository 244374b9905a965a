/*
 * Handles a document-picker result by taking the URI from the returned intent's data and either
 * resizing it through ResizedImageSaver or passing it straight to the listener.
 */
package app.webview.di

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import jp.co.ixralia.fril.ui.webview.PhotoPickerDialogFragment

class DocumentResultCallback(
    private val container: PhotoPickerDialogFragment
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        result.data?.data?.let { uri ->
            if (container.resizeImage) {
                PhotoPickerDialogFragment.ResizedImageSaver(
                    container.requireContext(),
                    container.temporaryImageRepository
                ).compressAndSave(uri, ActionFunction(0, container))
            } else container.listener?.onPictureTaken(uri)
        } ?: container.listener?.onPictureCancelled()
    }
}

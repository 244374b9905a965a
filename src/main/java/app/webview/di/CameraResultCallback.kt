/*
 * Handles the camera result for the photo picker dialog. It reads the capture URI the dialog
 * prepared and withdraws the temporary read and write grant on it, whatever the result code. It
 * then either gives the URI to the listener or first compresses and saves it through
 * ResizedImageSaver when resizing is on.
 */
package app.webview.di

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import jp.co.ixralia.fril.ui.webview.PhotoPickerDialogFragment

class CameraResultCallback(private val container: PhotoPickerDialogFragment) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val resultCode = result.resultCode

        val pictureUri = container.pictureUri
        // A null capture URI leaves nothing to revoke or deliver, so it ends as a cancellation
        // before the permission call.
        if (pictureUri == null) {
            // 撮影用URIがない場合はキャンセル扱いにする
            container.listener?.onPictureCancelled()
            return
        }

        // 撮影用URIへのアクセス権限の取り消し
        container.requireContext().revokeUriPermission(
            pictureUri,
            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
        )

        // Only RESULT_OK delivers a picture; RESULT_CANCELED or any other code is treated as a
        // cancellation.
        when (resultCode) {
            Activity.RESULT_OK -> if (container.resizeImage) {
                PhotoPickerDialogFragment.ResizedImageSaver(
                    container.requireContext(),
                    container.temporaryImageRepository
                ).compressAndSave(pictureUri, ResultFunction(0, container))
            } else {
                container.listener?.onPictureTaken(pictureUri)
            }

            else -> {
                container.listener?.onPictureCancelled()
            }
        }

    }
}

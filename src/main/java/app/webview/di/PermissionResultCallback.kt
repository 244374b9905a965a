/*
 * Handles the permission request's result, read from the boolean "permission_result" extra, and a
 * missing intent or extra counts as denied. When permission is granted it opens
 * ImagePickerActivity through cropLauncher, capped at one image. Otherwise it sends the localized
 * denial message to the listener's onImagePicked.
 */
package app.webview.di

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.gallery.ImagePickerActivity
import jp.co.ixralia.fril.ui.webview.PhotoPickerDialogFragment

class PermissionResultCallback(private val container: PhotoPickerDialogFragment) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val permissionLaunchResult =
            result.data?.getBooleanExtra("permission_result", false) ?: false
        if (permissionLaunchResult) {
            container.cropLauncher.launch(
                Intent(container.requireContext(), ImagePickerActivity::class.java).putExtra(
                    "max_image_count",
                    1
                )
            )
        } else {
            container.listener?.onImagePicked(container.getString(R.string.photo_picker_permission_denied))
        }
    }
}

/*
 * Handles the result of the permission request from checkStoragePermissionAndPick. If any storage
 * or media permission came back granted, it opens the in-app picker with the count kept in the
 * view model. Otherwise it shows a long photo-access snackbar with StorageDeniedSnackbarListener
 * attached.
 */
package app.imagepicker2

import android.Manifest
import android.view.View
import androidx.activity.result.ActivityResultCallback
import com.google.android.material.snackbar.Snackbar
import jp.co.ixralia.fril.R

class StoragePermissionResultCallback(private val fragment: ImagePickerFragment) :
    ActivityResultCallback<Map<String, @JvmSuppressWildcards Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        // The map contains only the permissions that were requested, so absent keys yield null and
        // count as not granted; on Android 13 only READ_MEDIA_IMAGES decides, while on 14 a
        // partial user-selected grant is enough.
        val granted = result[Manifest.permission.READ_MEDIA_IMAGES] == true ||
            result[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true ||
            result[Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED] == true

        when {
            granted -> {
                // Permission is granted. Continue the action or workflow
                val maxImageCount = fragment.viewModel.maxImageCount
                fragment.launchImagePicker(maxImageCount)
            }

            else -> {
                val view = fragment.requireActivity().findViewById<View>(android.R.id.content)!!
                val snackbar = Snackbar.make(
                    view,
                    view.resources.getText(R.string.settings_message_photo_permission_accessrequest),
                    Snackbar.LENGTH_LONG,
                )
                snackbar.addCallback(StorageDeniedSnackbarListener(fragment))
                snackbar.show()
            }
        }
    }
}

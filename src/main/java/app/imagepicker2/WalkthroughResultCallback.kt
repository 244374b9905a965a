/*
 * Handles the walkthrough screen's result. A true "permission_result" extra opens the in-app
 * picker with the view model's count and skips checkStoragePermissionAndPick; any other result
 * shows the long photo-access snackbar.
 */
package app.imagepicker2

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.material.snackbar.Snackbar
import jp.co.ixralia.fril.R

class WalkthroughResultCallback(private val fragment: ImagePickerFragment) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Missing data or a missing extra count as denied, so a walkthrough closed without a
        // result leads to the snackbar.
        val granted = result.data?.getBooleanExtra("permission_result", false) ?: false

        if (granted) {
            // Permission is granted. Continue the action or workflow
            val maxImageCount = fragment.viewModel.maxImageCount
            fragment.launchImagePicker(maxImageCount)
        } else {
            val view = fragment.requireActivity().findViewById<View>(android.R.id.content)!!
            val snackbar = Snackbar.make(
                view,
                view.resources.getText(R.string.settings_message_photo_permission_accessrequest),
                Snackbar.LENGTH_LONG,
            )
            // This path attaches DeniedSnackbarListener, while StoragePermissionResultCallback
            // attaches StorageDeniedSnackbarListener for the same message.
            snackbar.addCallback(DeniedSnackbarListener(fragment))
            snackbar.show()
        }
    }
}

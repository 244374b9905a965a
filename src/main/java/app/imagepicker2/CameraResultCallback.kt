/*
 * Handles the camera app's result. It first drops the URI read/write grants on the capture target,
 * then, only on RESULT_OK with a stored output URI, sends that one URI into the fragment's crop
 * flow.
 */
package app.imagepicker2

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class CameraResultCallback(private val fragment: ImagePickerFragment) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Runs for every result code, including cancel, so the grant never outlives the capture
        // attempt.
        fragment.requireActivity().revokeUriPermission(
            fragment.viewModel.cameraOutputUri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
        )
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.viewModel.cameraOutputUri?.also {
                if (listOf(it).isNotEmpty()) {
                    fragment.startCrop(listOf(it).toCollection(ArrayList()))
                }
            }
        }
    }
}

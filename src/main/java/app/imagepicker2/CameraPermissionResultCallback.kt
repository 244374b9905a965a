/*
 * Handles the camera permission result for an ImagePickerFragment: on grant it restarts capture
 * with the count already stored in the fragment's view model, and on denial it shows a long
 * snackbar over the activity's content view.
 */
package app.imagepicker2

import android.view.View
import androidx.activity.result.ActivityResultCallback
import com.google.android.material.snackbar.Snackbar
import jp.co.ixralia.fril.R

class CameraPermissionResultCallback(private val fragment: ImagePickerFragment) :
    ActivityResultCallback<Boolean> {
    override fun onActivityResult(isGranted: Boolean) {
        if (isGranted) {
            // Permission is granted. Continue the action or workflow
            // in your app.
            ImagePickerFragment.startCameraCaptureFromState(fragment)
        } else {
            val view = fragment.requireActivity().findViewById<View>(android.R.id.content)!!
            val snackbar = Snackbar.make(
                view,
                view.resources.getText(R.string.settings_message_camera_permission_accessrequest),
                Snackbar.LENGTH_LONG,
            )
            // The callback is attached before show(), so DeniedSnackbarListener receives this
            // snackbar's dismissal.
            snackbar.addCallback(DeniedSnackbarListener(fragment))
            snackbar.show()
        }
    }
}

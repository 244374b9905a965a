/*
 * Runs when the allow button is tapped. It checks the current grant status of two media
 * permissions and marks the request as started. If toPermissionState reports Denied, it asks the
 * screen to launch the system dialog; otherwise it reports the existing result straight to the
 * view model.
 */
package app.walkthrough.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.permission.PermissionGrantResult
import jp.co.ixralia.fril.ui.walkthrough.PhotoWalkthroughEvent
import jp.co.ixralia.fril.ui.walkthrough.PhotoWalkthroughViewModel

class PermissionCheck(
    private val viewModel: PhotoWalkthroughViewModel,
    private val context: Context,
) : () -> Unit {

    override fun invoke() {
        // Keeps insertion order, so the map lists the permissions in array order.
        val permissionState = LinkedHashMap<String, Boolean>()
        val permissions = arrayOf(
            "android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_MEDIA_VISUAL_USER_SELECTED",
        )
        for (permission in permissions) {
            permissionState[permission] =
                ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }
        // Set before either branch, so the allow button is disabled as soon as it is tapped,
        // whatever the outcome.
        viewModel.permissionRequested.value = true
        val grantResult = PhotoWalkthroughViewModel.toPermissionState(permissionState)
        // Only ask the system when nothing has been granted yet
        if (grantResult == PermissionGrantResult.Denied) {
            // trySend does not suspend; PermissionScreen's collector picks the event up and
            // launches the system request.
            viewModel.eventChannel.trySend(PhotoWalkthroughEvent.PermissionRequest)
        } else {
            viewModel.onPermissionResult(grantResult)
        }
    }

}

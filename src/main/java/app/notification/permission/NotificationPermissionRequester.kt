/*
 * Requests the notification-posting permission for an activity and reports the outcome through the
 * inherited callback. request reports Granted at once when the permission is already held. When
 * the system asks for a rationale, it reports RationaleRequired unless skipRationale is set. In
 * every other case it launches the system dialog, and PermissionResultHandler reports that
 * dialog's answer.
 */
package app.notification.permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AppCompatActivity
import app.notification.permission.PermissionRequester.PermissionResult

class NotificationPermissionRequester(val activity: AppCompatActivity) : PermissionRequester() {

    /**
     * Registered in the constructor, so this object must be created before the activity reaches
     * STARTED, as registerForActivityResult requires.
     */
    val permissionLauncher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultHandler(this))

    override fun request(skipRationale: Boolean) {
        fun doRequest() =
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)

        when {
            // If callback is null, the result is silently dropped, because of the safe call.
            ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED -> callback?.onResult(PermissionResult.Granted)
            ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS) ->
                if (skipRationale) {
                    doRequest()
                } else {
                    callback?.onResult(PermissionResult.RationaleRequired)
                }
            else -> doRequest()
        }
    }
}

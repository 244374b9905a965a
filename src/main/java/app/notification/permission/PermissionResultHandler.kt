/*
 * Turns the permission dialog's Boolean answer into a PermissionResult on the owner's callback.
 * Acceptance gives Granted. A refusal gives RationaleRequired if the system still allows a
 * rationale, and Denied otherwise.
 */
package app.notification.permission

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import app.notification.permission.PermissionRequester.PermissionResult

class PermissionResultHandler(private val owner: NotificationPermissionRequester) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(isGranted: Boolean) {
        with(owner) {
            when {
                isGranted -> callback?.onResult(PermissionResult.Granted)
                // The owner's activity is checked again after a refusal, so the outcome reflects
                // the state that follows the dialog.
                ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS) -> callback?.onResult(PermissionResult.RationaleRequired)
                else -> callback?.onResult(PermissionResult.Denied)
            }
        }
    }
}

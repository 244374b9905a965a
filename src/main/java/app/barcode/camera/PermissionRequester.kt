/*
 * Checks runtime permissions for a scan activity: hasAllPermissions asks ContextCompat about each
 * permission against the activity, and the nested subclass keeps that activity typed as
 * ScanQRCodeActivity.
 */
package app.barcode.camera

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import jp.co.ixralia.fril.ui.qrcode.ScanQRCodeActivity

abstract class PermissionRequester(
    val permissions: Array<String>,
    val context: Activity,
    val callback: ScanQRCodeActivity.ScanResultCallback
) {
    /**
     * True only when every permission is granted; an empty array returns true, and the first
     * denied permission ends the check.
     */
    fun hasAllPermissions(): Boolean {
        return permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    class ScanPermissionRequester(
        permissions: Array<String>,
        activity: ScanQRCodeActivity,
        callback: ScanQRCodeActivity.ScanResultCallback
    ) : PermissionRequester(permissions, activity, callback) {
        val scanActivity: ScanQRCodeActivity

        init {
            scanActivity = activity
        }

    }
}

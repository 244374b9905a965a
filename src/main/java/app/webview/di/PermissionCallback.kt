/*
 * Routes a permission result by kind: kind 0 expects a Boolean for the photo picker's camera
 * permission, while any other kind ignores the value and asks the QR scan activity's permission
 * delegate instead.
 */
package app.webview.di

import androidx.activity.result.ActivityResultCallback
import jp.co.ixralia.fril.ui.webview.PhotoPickerDialogFragment
import jp.co.ixralia.fril.ui.qrcode.ScanQRCodeActivity

class PermissionCallback(private val kind: Int, private val owner: Any) : ActivityResultCallback<Any> {

    override fun onActivityResult(result: Any) {
        when (kind) {
            0 -> {
                if (result as Boolean) {
                    (owner as PhotoPickerDialogFragment).launchCamera()
                } else {
                    val fragment = owner as PhotoPickerDialogFragment
                    // On denial, onImagePicked receives the string at that resource id; if no
                    // listener is set, the denial is dropped.
                    fragment.listener?.onImagePicked(fragment.getString(2131953093))
                }
            }
            else -> {
                val activity = owner as ScanQRCodeActivity
                activity.permissionDelegate.run {
                    // If any permission is still missing, the scan screen closes instead of going
                    // on.
                    if (hasAllPermissions()) {
                        callback.onPermissionsGranted()
                    } else {
                        activity.finish()
                    }
                }
            }
        }
    }
}

/*
 * Opens the image picker when the multi-permission result grants any one of three media or storage
 * permissions; otherwise the listener, if present, receives a string resource through
 * onImagePicked. A permission absent from the map counts as not granted.
 */
package app.webview.di

import androidx.activity.result.ActivityResultCallback
import jp.co.ixralia.fril.ui.webview.PhotoPickerDialogFragment

class PermissionResultHandler(private val fragment: PhotoPickerDialogFragment) :
    ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        if (result["android.permission.READ_MEDIA_IMAGES"] == true || result["android.permission.WRITE_EXTERNAL_STORAGE"] == true || result["android.permission.READ_MEDIA_VISUAL_USER_SELECTED"] == true) {
            fragment.launchImagePicker()
        } else {
            fragment.listener?.onImagePicked(fragment.getString(2131953094))
        }
    }
}

/*
 * Prepares storage access, then checks the write-external-storage permission. If it is granted, a
 * long toast shows a string resource. Otherwise a MessageDialog on the editor's root view shows
 * four string resources and, through OpenAppSettingsCallback, opens the app settings when the
 * result is true.
 */
package editor.activity

import ly.img.android.pesdk.ui.activity.EditorActivity
import android.Manifest
import android.widget.Toast
import androidx.core.content.ContextCompat
import android.content.pm.PackageManager
import app.ui.popup.MessageDialog
import app.ui.popup.ResultCallback

class StoragePermissionRequest(private val editor: EditorActivity) : Function0<Unit> {
    override fun invoke() {
        // Runs before the check, whatever state the permission is in.
        editor.prepareStorageAccess()

        if (ContextCompat.checkSelfPermission(editor, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(
                editor,
                editor.getString(2131952786),
                Toast.LENGTH_LONG
            ).show()
        } else {
            MessageDialog(editor).apply {
                callback = ResultCallback(OpenAppSettingsCallback(editor))
            }.show(
                editor.rootView,
                editor.getString(2131952769),
                editor.getString(2131952767),
                editor.getString(2131952768),
                editor.getString(2131952766)
            )
        }
    }
}

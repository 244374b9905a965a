/*
 * On true, opens the system app-details settings screen for the editor's package, addressed by a
 * "package" scheme URI; false does nothing.
 */
package editor.activity

import ly.img.android.pesdk.ui.activity.EditorActivity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class OpenAppSettingsCallback(private val editor: EditorActivity) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        if (value) {
            val intent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", editor.packageName, null)
            }
            editor.startActivity(intent)
        }
    }
}

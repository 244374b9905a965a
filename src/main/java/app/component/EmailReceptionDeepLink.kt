/*
 * Maps a deep link to the email reception settings screen intent, built from the application; the
 * URI is ignored, so every link opens that same screen.
 */
package app.component

import android.content.Intent
import android.net.Uri
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.ui.settings.EmailReceptionSettingActivity

internal class EmailReceptionDeepLink(private val app: FrilApplication) : (Uri) -> Intent {
    override fun invoke(uri: Uri): Intent {
        return EmailReceptionSettingActivity.EmailReceptionIntents.createIntent(app)
    }
}

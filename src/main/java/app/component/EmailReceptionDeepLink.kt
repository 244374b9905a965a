package app.component

import android.content.Intent
import android.net.Uri
import jp.co.ixralia.fril.FrilApplication

/**
 * Ignores the incoming Uri; every matching link opens the email reception settings screen (EmailReceptionSettingActivity, named by class: it opens once that is built and declared).
 */
internal class EmailReceptionDeepLink(private val app: FrilApplication) : (Uri) -> Intent {
    override fun invoke(uri: Uri): Intent {
        return Intent().setClassName(app, "jp.co.ixralia.fril.ui.settings.EmailReceptionSettingActivity")
    }
}

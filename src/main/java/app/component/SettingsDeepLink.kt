/*
 * Resolves a deep link to the settings screen intent, passing true as the second createIntent
 * argument; the URI is unused.
 */
package app.component

import android.content.Intent
import android.net.Uri
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.ui.settings.SettingsActivity

internal class SettingsDeepLink(private val app: FrilApplication) : (Uri) -> Intent {
    override fun invoke(uri: Uri): Intent {
        return SettingsActivity.createIntent(app, true)
    }
}

/*
 * Given the application, returns a Uri handler that yields the settings intent with true, whatever
 * the Uri.
 */
package app.component

import android.net.Uri
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.ui.settings.SettingsActivity

private val SettingsRoute = { context: FrilApplication ->
    { uri: Uri ->
        SettingsActivity.createIntent(context, true)
    }
}

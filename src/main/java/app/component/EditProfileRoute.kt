/*
 * Given the application, returns a Uri handler that builds the required-profile edit intent with
 * false; the intent depends only on the context, so every Uri gives the same intent.
 */
package app.component

import android.net.Uri
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.ui.settings.EditRequiredProfileActivity

internal val EditProfileRoute = { context: FrilApplication ->
    { uri: Uri ->
        EditRequiredProfileActivity.createIntent(context, false)
    }
}

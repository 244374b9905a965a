/*
 * Builds the user identity web view intent for a deep link, ignoring the URI; the factory gets the
 * application plus the server environment repository read from the second constructor argument.
 */
package app.component

import android.content.Intent
import android.net.Uri
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.ui.webview.WebViewIntentFactory

internal class WebViewDeepLink(
    private val app: FrilApplication,
    private val fril: FrilApplication
) : (Uri) -> Intent {
    override fun invoke(uri: Uri): Intent {
        return WebViewIntentFactory(app, fril.serverEnvRepository).createUserIdentityIntent()
    }
}

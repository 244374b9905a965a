package app

import android.content.Context
import android.content.Intent
import android.net.Uri
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.ui.webview.WebViewIntentFactory

/**
 * The invite route (registered in FrilApplication): opens the invite-a-friend page in the web view
 * (WebViewIntentFactory.createTomodachiIntent) on the application's current server environment.
 */
class InviteIntentFactory(private val context: Context, private val app: FrilApplication) : (Uri) -> Intent {

    override fun invoke(uri: Uri): Intent = WebViewIntentFactory(context, app.serverEnvRepository).createTomodachiIntent()
}

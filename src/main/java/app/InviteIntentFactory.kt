package app

import android.content.Context
import android.content.Intent
import android.net.Uri
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.R

/**
 * The invite route (registered in FrilApplication): opens the invite-a-friend page in the web view,
 * as WebViewIntentFactory.createTomodachiIntent builds it: the web host's /cp/tomodachi?app=true on
 * the application's current server environment.
 */
class InviteIntentFactory(private val context: Context, private val app: FrilApplication) : (Uri) -> Intent {

    override fun invoke(uri: Uri): Intent = webViewRouteIntent(
        context,
        Uri.parse(app.serverEnvRepository.getServerEnv().hostEnv.webBaseUrl).buildUpon()
            .path("/cp/tomodachi")
            .appendQueryParameter("app", "true")
            .toString(),
        context.getString(R.string.title_tomodachi),
    )
}

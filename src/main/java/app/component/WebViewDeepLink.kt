package app.component

import android.content.Intent
import android.net.Uri
import app.webViewRouteIntent
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.R

internal class WebViewDeepLink(
    private val app: FrilApplication,
    private val fril: FrilApplication
) : (Uri) -> Intent {
    /**
     * Ignores the Uri and always builds the user identity page (WebViewIntentFactory.createUserIdentityIntent), using fril's server environment
     * header provider.
     */
    override fun invoke(uri: Uri): Intent {
        return webViewRouteIntent(
            app,
            Uri.parse(fril.serverEnvRepository.getServerEnv().hostEnv.apiBaseUrl).buildUpon()
                .path("/v2/user_identity")
                .appendQueryParameter("from", "user_settings")
                .toString(),
            app.getString(R.string.title_user_identity),
        )
    }
}

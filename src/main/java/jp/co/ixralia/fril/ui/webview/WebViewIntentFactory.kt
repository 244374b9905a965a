/*
 * Builds intents that open WebViewActivity on pages of the current server environment. Base URLs
 * are read from ServerEnvHeaderProvider at each call, and titles come from string resources.
 */
package jp.co.ixralia.fril.ui.webview

import android.content.Context
import android.net.Uri
import app.host.config.ServerEnvHeaderProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import jp.co.ixralia.fril.R
import javax.inject.Inject

class WebViewIntentFactory @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val serverEnvRepository: ServerEnvHeaderProvider,
) {

    /**
     * path() replaces any path on the web base URL. The result is base/cp/tomodachi?app=true, with
     * &from=android_drawer_tomodachi appended when fromDrawer is true.
     */
    fun createTomodachiIntent(fromDrawer: Boolean = false) = WebViewActivity.IntentFactory.createIntent(
        context = context,
        initialUrl = Uri.parse(serverEnvRepository.getServerEnv().hostEnv.webBaseUrl).buildUpon()
            .path("/cp/tomodachi")
            .appendQueryParameter("app", "true")
            .apply {
                if (fromDrawer) {
                    appendQueryParameter("from", "android_drawer_tomodachi")
                }
            }.toString(),
        title = context.getString(R.string.title_tomodachi)
    )

    /**
     * Uses the API base URL, not the web base, and replaces its path the same way.
     */
    fun createUserIdentityIntent() = WebViewActivity.IntentFactory.createIntent(
        context = context,
        initialUrl = Uri.parse(serverEnvRepository.getServerEnv().hostEnv.apiBaseUrl).buildUpon()
            .path("/v2/user_identity")
            .appendQueryParameter("from", "user_settings")
            .toString(),
        title = context.getString(R.string.title_user_identity)
    )

    /**
     * Plain string concatenation keeps any path already on the API base, unlike the path() calls
     * above.
     */
    fun createCouponsIntent() = WebViewActivity.IntentFactory.createIntent(
        context = context,
        initialUrl = serverEnvRepository.getServerEnv().hostEnv.apiBaseUrl + "/coupons",
        title = context.getString(R.string.title_coupon)
    )
}

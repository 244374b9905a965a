package app

import android.content.Context
import android.content.Intent
import android.net.Uri
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.webview.WebViewActivity

/**
 * The super_kangen_rcash route (registered in FrilApplication for logged-in users): opens the
 * super kangen R cash page in the web view as the drawer's menu does (web host's
 * /v2/super_kangen_rcash/), with its help page (help host's /tag/super_kangen_rcash/) as the
 * screen's sub page.
 */
class SuperKangenRcashIntentFactory(private val context: Context, private val app: FrilApplication) : (Uri) -> Intent {

    override fun invoke(uri: Uri): Intent {
        val hostEnv = app.serverEnvRepository.getServerEnv().hostEnv
        return WebViewActivity.IntentFactory.createIntent(
            context,
            hostEnv.webBaseUrl + "/v2/super_kangen_rcash/",
            context.getString(R.string.super_kangen_title),
            subUrl = hostEnv.faqBaseUrl + "/tag/super_kangen_rcash/",
        )
    }
}

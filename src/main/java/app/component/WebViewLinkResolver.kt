/*
 * Ignores the URI and builds a coupons web view intent, passing the server environment repository
 * taken from extra.
 */
package app.component

import android.content.Intent
import android.net.Uri
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.ui.webview.WebViewIntentFactory

class WebViewLinkResolver(val target: FrilApplication, val extra: FrilApplication): (Uri) -> Intent {

    override fun invoke(uri: Uri): Intent {
        return WebViewIntentFactory(target, extra.serverEnvRepository).createCouponsIntent()
    }
}

package app

import android.content.Context
import android.content.Intent
import android.net.Uri
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.webview.WebViewActivity

/**
 * The sales_commission route (registered in FrilApplication for logged-in users): opens the sales
 * commission page in the web view as the drawer's menu does (web host's /v2/sales_commission),
 * with its history (/v2/sales_commission/history) as the screen's sub page.
 */
class SalesCommissionIntentFactory(private val context: Context, private val app: FrilApplication) : (Uri) -> Intent {

    override fun invoke(uri: Uri): Intent {
        val host = app.serverEnvRepository.getServerEnv().hostEnv.webBaseUrl
        return WebViewActivity.IntentFactory.createIntent(
            context,
            "$host/v2/sales_commission",
            context.getString(R.string.sales_commission_title),
            subUrl = "$host/v2/sales_commission/history",
        )
    }
}

package app

import android.content.Context
import android.content.Intent
import android.net.Uri
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.webview.WebViewActivity

/**
 * The belonging_list_open route (registered in FrilApplication): opens the belonging list page in
 * the web view as the drawer's menu does (web host's /v2/belonging/list).
 */
class BelongingListOpenIntentFactory(private val context: Context, private val app: FrilApplication) : (Uri) -> Intent {

    override fun invoke(uri: Uri): Intent = WebViewActivity.IntentFactory.createIntent(
        context,
        app.serverEnvRepository.getServerEnv().hostEnv.webBaseUrl + "/v2/belonging/list",
        context.getString(R.string.my_page_item_order_belongings),
    )
}

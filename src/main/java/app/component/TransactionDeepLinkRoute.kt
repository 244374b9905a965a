package app.component

import android.content.Intent
import android.net.Uri
import app.itemdetail.ItemId
import jp.co.ixralia.fril.FrilApplication

/** TransactionActivity.IntentBuilder.cancelOrdersIntent, named by class: it opens once that screen is built and declared. */
internal val TransactionDeepLinkRoute = { context: FrilApplication, application: FrilApplication ->
    { uri: Uri ->
        val itemId = uri.pathSegments[0]?.toLongOrNull() ?: 0L
        val tab = uri.pathSegments[1]?.toIntOrNull() ?: 0
        Intent().setClassName(context, "jp.co.ixralia.fril.ui.webview.TransactionActivity")
            .putExtra("item_id", ItemId(itemId))
            .putExtra("url", Uri.parse(application.serverEnvRepository.getServerEnv().hostEnv.webBaseUrl).buildUpon()
                .appendEncodedPath("transaction/cancel/orders")
                .appendQueryParameter("item_id", itemId.toString())
                .appendQueryParameter("user_id", tab.toString())
                .toString())
    }
}

package app.component

import android.content.Intent
import android.net.Uri
import app.itemdetail.ItemId
import jp.co.ixralia.fril.FrilApplication

/** TransactionActivity.IntentBuilder.transactionIntent, named by class: it opens once that screen is built and declared. */
class TransactionLinkResolver(val target: FrilApplication, val extra: FrilApplication): (Uri) -> Intent {

    override fun invoke(uri: Uri): Intent {
        // A missing or non-numeric last segment gives 0, e.g. ".../123" gives 123 and ".../abc"
        // gives 0.
        val transactionId = uri.lastPathSegment?.toLongOrNull() ?: 0L
        return Intent().setClassName(target, "jp.co.ixralia.fril.ui.webview.TransactionActivity")
            .putExtra("item_id", ItemId(transactionId))
            .putExtra("url", Uri.parse(extra.serverEnvRepository.getServerEnv().hostEnv.webBaseUrl).buildUpon()
                .appendEncodedPath("transaction")
                .appendQueryParameter("item_id", transactionId.toString())
                .toString())
    }
}

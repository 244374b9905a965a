/*
 * Builds a transaction screen intent from a URI whose last path segment holds the transaction id.
 */
package app.component

import android.content.Intent
import android.net.Uri
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.ui.webview.TransactionActivity

class TransactionLinkResolver(val target: FrilApplication, val extra: FrilApplication): (Uri) -> Intent {

    override fun invoke(uri: Uri): Intent {
        // A missing or non-numeric last segment yields 0. For example, a path ending in /42 gives
        // 42, and one ending in /abc gives 0.
        val transactionId = uri.lastPathSegment?.toLongOrNull() ?: 0L
        return TransactionActivity.IntentBuilder.transactionIntent(target, transactionId, extra.serverEnvRepository)
    }
}

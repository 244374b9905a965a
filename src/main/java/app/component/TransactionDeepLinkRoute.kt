/*
 * Turns a deep-link Uri into the cancel-orders transaction intent, reading the item id and the tab
 * from the first two path segments.
 */
package app.component

import android.net.Uri
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.ui.webview.TransactionActivity

internal val TransactionDeepLinkRoute = { context: FrilApplication, application: FrilApplication ->
    { uri: Uri ->
        val itemId = uri.pathSegments.getOrNull(0)?.toLongOrNull() ?: 0L
        val tab = uri.pathSegments.getOrNull(1)?.toIntOrNull() ?: 0
        TransactionActivity.IntentBuilder.cancelOrdersIntent(
            context,
            itemId,
            tab,
            application.serverEnvRepository,
        )
    }
}

/*
 * Opens a URI in a web view activity started as a new task; URIs that fail isValid are ignored
 * without notice.
 */
package app.synoria

import android.content.Intent
import android.net.Uri
import app.links.isValid
import jp.co.ixralia.fril.ui.webview.WebViewActivity

internal class UriHandler(
    private val fragment: TabsFragment
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        if (uri.isValid()) {
            fragment.startActivity(
                WebViewActivity.IntentFactory.createIntent(fragment.requireContext(), uri.toString())
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}

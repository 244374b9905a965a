/*
 * Handles the popup's link button: it tracks the click with a true flag, opens the popup URL, and
 * then dismisses the dialog in every case.
 */
package app.dialog

import android.content.Intent
import android.net.Uri
import android.view.View
import app.util.UriUtils
import jp.co.ixralia.fril.ui.webview.WebViewActivity

class VelneRioLinkClickListener(private val fragment: VelneRioDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.eventTracker.trackCampaignPopupButton(fragment.popup.id, true)
        val uri = Uri.parse(fragment.popup.url)
        if (fragment.popup.opensExternally) {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } else {
            // The in-app web view opens only for web URIs the router does not handle; any other
            // URI leads nowhere.
            if (!fragment.uriRouter.handle(uri) && UriUtils.isWebUri(uri)) {
                val intent = WebViewActivity.IntentFactory.createIntent(fragment.requireContext(), uri.toString())
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                fragment.startActivity(intent)
            }
        }
        fragment.dismissAllowingStateLoss()
    }
}

package app

import android.content.Context
import android.content.Intent
import android.net.Uri
import scheme.FrilSchemeUriRouterRepository
import yb.InAppMessagingDelegate

/**
 * FrilApplication's hook into KARTE in-app messaging: a link to the app's own scheme that is tapped
 * in a message opens inside the app; any other link is left to the SDK.
 */
class InAppMessagingListener(private val context: Context) : InAppMessagingDelegate() {
    override fun shouldOpenURL(url: Uri): Boolean {
        if (url.scheme != FrilSchemeUriRouterRepository.SCHEME) {
            return true
        }
        val intent = Intent(Intent.ACTION_VIEW, url)
            .setPackage(context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return false
    }
}

package app.deeplink.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.intent.IntentResolver
import app.store.StoreUtils

/**
 * Opens the pay app: its launcher screen when it is installed, else its store page in the store
 * app, else the store's web page.
 */
class PayAppLauncher(
    private val application: Context,
) {
    fun createPayIntent(): Intent {
        application.packageManager.getLaunchIntentForPackage(PAY_APP_PACKAGE)?.let {
            return it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val marketIntent =
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$PAY_APP_PACKAGE"))
                .setPackage("com.android.vending")
        if (IntentResolver.canResolve(application, marketIntent)) {
            return marketIntent
        }
        return Intent(Intent.ACTION_VIEW, Uri.parse(StoreUtils.getStoreUrl(PAY_APP_PACKAGE)))
    }

    companion object {
        const val PAY_APP_PACKAGE = "jp.co.valvilio.pay"
    }
}

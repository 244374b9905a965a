package app.intercept

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.deeplink.handler.EnvUriHandler
import app.intent.IntentResolver
import app.store.StoreUtils

/**
 * ポイントアプリのバーコード画面の表示
 *
 * このインターセプターは、applaunchホストのポイント画面リンクを処理します。
 * ポイントアプリで開けない場合はPlayストア、それも開けない場合はストアのURLを開きます。
 */
class RakutenPointInterceptor(
    private val context: Context,
    private val rakutenPointRouter: EnvUriHandler
) : UriInterceptor {
    override fun canHandle(uri: Uri): Boolean {
        return uri.scheme == "fril"
                && uri.host == "applaunch"
                && uri.path == "/rakutenpoint"
    }

    override fun handle(uri: Uri) {
        val router = rakutenPointRouter
        // The app key comes from the current server environment, so the built URI differs per
        // environment.
        val rakutenPointGameURI = Uri.Builder()
            .scheme("app")
            .authority("rakutenppa")
            .path("barcode")
            .appendQueryParameter("app_id", "YOUR_APP_ID")
            .appendQueryParameter(
                "app_key",
                router.serverEnvRepository.getServerEnv().hostEnv.rakutenPointDeepLinkAppKey
            )
            .build()

        // The built URI has no intent: prefix, so parseUri yields a view intent for it. setPackage
        // pins that intent to one app, and the CLEAR_TASK/NEW_TASK pair starts the app in a fresh
        // task.
        val intent = Intent.parseUri(rakutenPointGameURI.toString(), Intent.URI_INTENT_SCHEME)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            .setPackage("jp.co.valvilio.pointpartner.app")
            .setData(rakutenPointGameURI)

        val application = router.application
        // The first two candidates are used only if IntentResolver reports them resolvable;
        // otherwise control falls through to the web URL intent.
        val resolvedIntent = if (IntentResolver.canResolve(application, intent)) {
            intent
        } else {
            val rakutenAppUrl = "market://details?id=" + "jp.co.valvilio.pointpartner.app"
            val googlePlayIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse(rakutenAppUrl)).setPackage("com.android.vending")
            if (IntentResolver.canResolve(application, googlePlayIntent)) {
                googlePlayIntent
            } else {
                val storeContentUrl =
                    StoreUtils.getStoreUrl("jp.co.valvilio.pointpartner.app")
                Intent(Intent.ACTION_VIEW, Uri.parse(storeContentUrl))
            }
        }
        context.startActivity(resolvedIntent)
    }
}

package app.intercept

import android.content.Context
import android.net.Uri
import app.deeplink.handler.PayAppLauncher

/**
 * 決済アプリへ遷移するためのインターセプター
 *
 * このインターセプターは、applaunchホストの決済アプリ起動リンクを処理し、
 * ルーターが作成したIntentで画面を開きます。
 */
class RakutenPayInterceptor(
    private val context: Context,
    private val rakutenPayRouter: PayAppLauncher
) : UriInterceptor {
    override fun canHandle(uri: Uri): Boolean {
        return uri.scheme == "fril"
                && uri.host == "applaunch"
                && uri.path == "/rakutenpay"
    }

    override fun handle(uri: Uri) {
        // There is no catch here, so a launch failure propagates to the caller.
        context.startActivity(rakutenPayRouter.createPayIntent())
    }
}

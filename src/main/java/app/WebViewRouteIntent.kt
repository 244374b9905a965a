package app

import android.content.Context
import android.content.Intent

/**
 * The intent of the web view screen (jp.co.ixralia.fril.ui.webview.WebViewActivity) for the web
 * page routes, named by class so that the route works once the screen is built and declared; the
 * extras are those its IntentFactory.createIntent puts, with its defaults.
 */
internal fun webViewRouteIntent(context: Context, url: String, title: String, subUrl: String? = null): Intent =
    Intent().setClassName(context, "jp.co.ixralia.fril.ui.webview.WebViewActivity").apply {
        putExtra("url", url)
        putExtra("title", title)
        putExtra("show_reload_button", true)
        putExtra("check_webview_history", true)
        putExtra("check_alert_before_close", false)
        putExtra("handle_file_chooser", true)
        putExtra("sub_url", subUrl)
        putExtra("reload_when_back", false)
    }

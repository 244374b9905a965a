/*
 * Back-press action that steps back in the WebView fragment's history when goBackIfPossible
 * returns true, and finishes the activity otherwise.
 */
package app.webview.di

import jp.co.ixralia.fril.ui.webview.WebViewActivity

internal class BackPressHandler(private val activity: WebViewActivity) : () -> Unit {
    override fun invoke() {
        if (!activity.webViewFragment.goBackIfPossible()) {
            activity.finish()
        }
    }
}

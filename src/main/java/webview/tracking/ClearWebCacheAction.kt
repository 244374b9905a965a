/*
 * Clears all cookies and the WebView cache, both disk and memory, through a temporary WebView
 * built from the repository's context.
 */
package webview.tracking

import android.webkit.CookieManager
import android.webkit.WebView

/**
 * CookieとWebViewキャッシュの削除用Action
 */
class ClearWebCacheAction(
    private val contextHolder: WebViewSettingRepository
) {
    suspend operator fun invoke() {
        CookieManager.getInstance().apply {
            removeAllCookies(null)
            flush()
        }

        // WebViewのキャッシュを削除する
        val webview = WebView(contextHolder.context)
        webview.clearCache(true)
        webview.destroy()
    }
}

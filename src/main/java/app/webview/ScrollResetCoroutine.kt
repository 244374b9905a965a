/*
 * Scrolls the holder's web view back to the top. It runs ScrollFlingCoroutine through
 * runWithInputType at Default priority, which animates scrollY from its current value down to 0.
 */
package app.webview

import androidx.compose.foundation.MutatePriority
import app.webview.di.WebViewHolder

internal class ScrollResetCoroutine(
    private val holder: WebViewHolder<NestedScrollWebView>,
) {
    suspend operator fun invoke() {
        val webView = holder.getWebView()
        webView.runWithInputType(MutatePriority.Default) {
            ScrollFlingCoroutine(this).invoke()
        }
    }
}

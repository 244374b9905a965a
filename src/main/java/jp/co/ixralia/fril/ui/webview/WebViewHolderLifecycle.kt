/*
 * Suspends until the owner is destroyed or the calling coroutine is cancelled, while a
 * WebViewLifecycleObserver forwards events. The finally block removes that observer in both cases.
 */
package jp.co.ixralia.fril.ui.webview

import android.webkit.WebView
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.suspendCancellableCoroutine

// Keeps the WebView in step with the owner's lifecycle until the owner is destroyed.
internal suspend fun observeLifecycle(
    lifecycleOwner: LifecycleOwner,
    webView: WebView?
) {
    // A null WebView returns at once, without suspending.
    if (webView == null) return
    var webViewLifecycle: LifecycleEventObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            val observer = WebViewLifecycleObserver(webView, continuation)
            lifecycleOwner.lifecycle.addObserver(observer)
            // The observer is kept here so finally can unregister it.
            webViewLifecycle = observer
        }
    } finally {
        webViewLifecycle?.let { lifecycleOwner.lifecycle.removeObserver(it) }
    }
}

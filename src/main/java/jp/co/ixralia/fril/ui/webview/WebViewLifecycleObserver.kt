/*
 * Created only by observeLifecycle, which suspends on the continuation passed in here. Adding it
 * to a lifecycle replays events up to the current state, so a WebView added while the owner is
 * resumed gets onResume immediately.
 */
package jp.co.ixralia.fril.ui.webview

import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

// Forwards pause/resume to the WebView and ends the wait once the owner is destroyed.
internal class WebViewLifecycleObserver(
    private val webView: WebView,
    private val continuation: CancellableContinuation<Unit>,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> webView.onResume()
            Lifecycle.Event.ON_PAUSE -> webView.onPause()
            Lifecycle.Event.ON_DESTROY -> {
                // Resuming ends observeLifecycle's suspension, and its finally then removes this
                // observer.
                continuation.resume(Unit)
            }
            else -> {}
        }
    }
}

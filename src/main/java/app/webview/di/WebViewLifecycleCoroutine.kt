/*
 * Suspends the caller for the life of a LifecycleOwner while mirroring its pause and resume events
 * onto a WebView. The coroutine returns on destroy or through cancellation, and the observer is
 * removed in both cases.
 */
package app.webview.di

import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

// Pauses and resumes the WebView with the lifecycle until the owner is destroyed.
object WebViewLifecycleCoroutine {
    suspend operator fun invoke(webView: WebView?, lifecycleOwner: LifecycleOwner) {
        // A null WebView returns at once without observing anything.
        webView ?: return

        var observer: PauseResumeObserver? = null
        try {
            suspendCancellableCoroutine<Unit> { cont ->
                observer = PauseResumeObserver(
                    view = webView,
                    continuation = cont,
                )
                // Adding the observer replays events up to the current state, so an owner that is
                // already resumed resumes the WebView immediately.
                lifecycleOwner.lifecycle.addObserver(observer!!)
            }
        } finally {
            // Runs after both destroy and cancellation, so the lifecycle no longer holds the
            // observer or its view once the wait ends.
            observer?.let {
                lifecycleOwner.lifecycle.removeObserver(it)
            }
        }
    }

    class PauseResumeObserver(
        private val view: WebView,
        private val continuation: CancellableContinuation<Unit>,
    ) : LifecycleEventObserver {
        override fun onStateChanged(
            source: LifecycleOwner,
            event: Lifecycle.Event
        ) {
            when (event) {
                Lifecycle.Event.ON_PAUSE -> view.onPause()
                Lifecycle.Event.ON_RESUME -> view.onResume()
                Lifecycle.Event.ON_DESTROY -> continuation.resume(Unit)
                else -> {}
            }
        }
    }
}

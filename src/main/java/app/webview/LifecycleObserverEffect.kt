/*
 * Runs as a disposable effect that adds a page view model as an observer of the owner's lifecycle.
 * It then returns a LifecycleObserverDisposable built from that same owner and observer.
 */
package app.webview

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: app.webview.WebPageViewModel
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        lifecycleOwner.lifecycle.addObserver(observer)
        val safeWebView = LifecycleObserverDisposable(
            owner = lifecycleOwner,
            observer = observer
        )
        return safeWebView
    }
}

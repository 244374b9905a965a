/*
 * A Compose disposal result that removes the view model from the owner's lifecycle observers when
 * the effect leaves composition.
 */
package app.webview

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

internal class LifecycleObserverDisposable(val owner: LifecycleOwner, val observer: WebPageViewModel) : DisposableEffectResult {
    override fun dispose() {
        this.owner.lifecycle.removeObserver(this.observer)
    }
}

/*
 * DisposableEffect result that detaches the view model from the lifecycle on disposal.
 */
package app.exhibit

import androidx.lifecycle.Lifecycle
import androidx.compose.runtime.DisposableEffectResult

class ObserverDisposable(
    private val lifecycle: Lifecycle,
    private val observer: ListingConfirmationViewModel
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}

/*
 * Adds the view model as an observer of the lifecycle when the effect enters composition. Returns
 * an ObserverDisposable built from the same lifecycle and observer, which Compose disposes when
 * the effect leaves composition.
 */
package app.exhibit

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle

class DisposableObserverEffect(
    private val lifecycleOwner: Lifecycle,
    private val observer: ListingConfirmationViewModel
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        lifecycleOwner.addObserver(observer)
        return ObserverDisposable(lifecycleOwner, observer)
    }
}

/*
 * Disposable effect result that detaches the root-category view model from the owner's lifecycle
 * when the effect leaves composition or restarts.
 */
package app.category

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(
        private val lifecycleOwner: LifecycleOwner,
        private val observer: SelectRootCategoryViewModel
) : DisposableEffectResult {

    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}

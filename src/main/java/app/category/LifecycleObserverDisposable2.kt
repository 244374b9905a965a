/*
 * Disposable effect result that removes the view model from the owner's lifecycle observers when
 * the effect is disposed.
 */
package app.category

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable2(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: SelectMultipleChildCategoriesViewModel
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}

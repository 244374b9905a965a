package app.category

import androidx.lifecycle.LifecycleOwner

/**
 * Detaches the view model from the owner's lifecycle when the effect is disposed.
 */
class LifecycleObserverDisposable(
        private val lifecycleOwner: LifecycleOwner,
        private val observer: SelectRootCategoryViewModel
) : G0.P_2 {

    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}

/*
 * An effect result that, when disposed, removes the view model observer from the owner's
 * lifecycle, undoing its registration.
 */
package app.feed4

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: MyListTabViewModel
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}

/*
 * Removes the given DraftsViewModel from the owner's lifecycle on dispose, undoing the
 * registration made in the DisposableEffect that returns it.
 */
package app.draft

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(
    val owner: LifecycleOwner,
    val observer: DraftsViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}

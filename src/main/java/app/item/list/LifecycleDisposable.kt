/*
 * Undoes a lifecycle registration: disposing removes the view model from the owner's lifecycle
 * observers.
 */
package app.item.list

import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.DisposableEffectResult

class LifecycleDisposable(
    private val owner: LifecycleOwner,
    private val viewModel: ItemSoldStatusViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(viewModel)
    }
}

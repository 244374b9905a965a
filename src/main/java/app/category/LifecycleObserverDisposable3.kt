/*
 * Cleanup result for a DisposableEffect: when the effect is disposed, it unregisters the view
 * model as an observer of the owner's lifecycle.
 */
package app.category

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

internal class LifecycleObserverDisposable3(
    private val owner: LifecycleOwner,
    private val viewModel: SelectCategoryViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(viewModel)
    }
}

/*
 * Adds the view model as an observer of the owner's lifecycle when the effect starts. It returns a
 * LifecycleObserverDisposable for the same pair, which is disposed when the effect leaves.
 */
package app.feed4

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

internal class LifecycleEffectLambda(
    private val owner: LifecycleOwner,
    private val observer: MyListTabViewModel,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        owner.lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(owner, observer)
    }
}

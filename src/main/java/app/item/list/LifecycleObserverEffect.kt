/*
 * Serves as a DisposableEffect body: it adds the view model as an observer of the owner's
 * lifecycle and returns a LifecycleDisposable holding both.
 */
package app.item.list

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverEffect(
    private val owner: LifecycleOwner,
    private val observer: ItemSoldStatusViewModel,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        owner.lifecycle.addObserver(observer)
        return LifecycleDisposable(owner, observer)
    }
}

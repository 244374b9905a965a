/*
 * Body for a Compose DisposableEffect that registers the view model as an observer of the owner's
 * lifecycle.
 */
package app.feature

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

private class DisposableLifecycleEffect(
    val owner: LifecycleOwner,
    val observer: SingleSelectViewModel
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        owner.lifecycle.addObserver(observer)
        // Compose disposes this result when the effect leaves composition or its keys change.
        return LifecycleObserverDisposable(owner, observer)
    }
}

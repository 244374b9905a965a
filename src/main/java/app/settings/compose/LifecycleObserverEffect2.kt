/*
 * Serves as a DisposableEffect body: it adds the SearchConditionViewModel as an observer of the
 * owner's lifecycle and returns a LifecycleObserverDisposable holding both, whose dispose Compose
 * calls when the effect leaves.
 */
package app.settings.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverEffect2(
    private val owner: LifecycleOwner,
    private val observer: SearchConditionViewModel
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        owner.lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(
            observer = observer, lifecycleOwner = owner
        )
    }
}

/*
 * Acts as a DisposableEffect body for EditRequiredProfileViewModel: invoking it registers the view
 * model on the owner's lifecycle and returns a LifecycleObserverHandle holding both, the result
 * Compose disposes when the effect leaves composition.
 */
package app.settings.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import jp.co.ixralia.fril.ui.settings.EditRequiredProfileViewModel

class SettingsLifecycleEffect(
    private val owner: LifecycleOwner,
    private val observer: EditRequiredProfileViewModel
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        owner.lifecycle.addObserver(observer)
        return LifecycleObserverHandle(
            lifecycleOwner = owner,
            observer = observer,
        )
    }
}

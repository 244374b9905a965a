/*
 * Removes the held observer from the owner's lifecycle when a Compose disposable effect ends,
 * undoing a registration made when the effect started.
 */
package app.servicestatus

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import jp.co.ixralia.fril.ui.servicestatus.ServiceStatusViewModel

class LifecycleObserverHandle(
    private val owner: LifecycleOwner,
    private val observer: ServiceStatusViewModel
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}

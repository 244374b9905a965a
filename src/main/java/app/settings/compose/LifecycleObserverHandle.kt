/*
 * Serves as a DisposableEffect result, removing the given observer from the owner's lifecycle when
 * the effect leaves composition or restarts.
 */
package app.settings.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleObserver

internal class LifecycleObserverHandle(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleObserver,
) : DisposableEffectResult {

    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }

}

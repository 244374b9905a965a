package app.settings.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import jp.co.ixralia.fril.ui.settings.SettingsViewModel

/**
 * Returned from a disposable effect so that leaving composition removes the observer.
 */
private class LifecycleObserverHandle(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: SettingsViewModel,
) : DisposableEffectResult {

    /**
     * Removes the observer from the same owner it was registered on.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }

}

/*
 * Returned from a DisposableEffect so that, when the effect leaves composition or restarts, the
 * given observer is removed from the owner's lifecycle.
 */
package app.auth.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import jp.co.ixralia.fril.ui.auth.AuthUiState

internal class LifecycleObserverHandle(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: AuthUiState
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}

/*
 * This is the disposal result for a Compose DisposableEffect. When the effect leaves composition,
 * it detaches the timeline view model from the owner's lifecycle.
 */
package app.feed6

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

internal class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: TimelineViewModel,
) : DisposableEffectResult {

    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}

package app.feature

import G0.P_2
import androidx.lifecycle.LifecycleOwner

internal class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: SingleSelectViewModel,
) : P_2 {
    /**
     * Removes the view model as an observer so it is no longer notified after disposal.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.c(observer)
    }
}

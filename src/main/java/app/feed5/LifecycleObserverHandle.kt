package app.feed5

import G0.P_2
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverHandle(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: TimelineViewModel
) : P_2 {
    /**
     * Detaches the view model as observer, so it stops receiving this owner's lifecycle events.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(viewModel)
    }
}

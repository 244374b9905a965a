package app.search.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects attach-state changes from [AdViewHolder.visibility] and resumes or
 * pauses the ad view to match.
 *
 * When the ad view is attached to a window it calls [AdViewHolder.adView]'s
 * `resume()`. When it is detached it calls `pause()`. `pause()` is also called
 * once collection ends.
 *
 * @param owner the ad view host providing the [AdViewHolder.visibility] flow and [AdViewHolder.adView].
 */
internal class AdVisibilityObserver(private val owner: AdViewHolder) {

    suspend fun observe() {
        try {
            // Suspends until the flow completes or the coroutine is cancelled; the finally block
            // then pauses the ad, so an attached ad never stays resumed after the observer stops.
            owner.visibility.collect(VisibilityCollector(owner))
        } finally {
            // Pause the ad once collection stops, e.g. when the coroutine is cancelled.
            owner.adView.pause()
        }
    }
}

private class VisibilityCollector(
    private val owner: AdViewHolder,
) : FlowCollector<Boolean> {
    /**
     * Every emitted value is acted on: true resumes the ad view, false pauses it.
     */
    override suspend fun emit(value: Boolean) {
        if (value) {
            owner.adView.resume()
        } else {
            owner.adView.pause()
        }
    }
}

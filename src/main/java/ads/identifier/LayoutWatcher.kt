package ads.identifier

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

/**
 * Send [Boolean] changes of layout state.
 */
suspend fun ProducerScope<Boolean>.watchLayout(host: ContentViewInfo) {

    // trySendBlocking lets the non-suspending layout callback push values into the channel.
    val sendValue: (Boolean) -> Unit = { arg: Boolean ->
        trySendBlocking(arg)
    }

    val onLayoutChange = CoveredLayoutListener(host, sendValue)

    // With no content view nothing is registered, and the flow only waits to be closed.
    host.contentView?.viewTreeObserver?.addOnGlobalLayoutListener(onLayoutChange)

    // Suspends until the producer is closed, then runs LayoutListenerRemover to tear down.
    awaitClose(LayoutListenerRemover(host, onLayoutChange))
}

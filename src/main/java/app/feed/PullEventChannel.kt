/*
 * A view model's scroll requests travel through a conflated channel, exposed as a flow that its
 * list collects.
 */
package app.feed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** Scroll requests from a view model to its list. */
interface PullEventChannel {
    val scrollEvents: Flow<ScrollTarget>

    suspend fun sendEvent(target: ScrollTarget)
}

class PullEventChannelImpl : PullEventChannel {
    /**
     * Conflated: send never suspends, and an unread target is replaced by the newest one.
     */
    private val channel = Channel<ScrollTarget>(Channel.CONFLATED)

    override val scrollEvents: Flow<ScrollTarget> = channel.receiveAsFlow()

    override suspend fun sendEvent(target: ScrollTarget) {
        channel.send(target)
    }
}

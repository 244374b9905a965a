/*
 * Coroutine that is also its own producer scope. When its body completes, it closes the channel
 * normally. When it is cancelled, it closes or cancels the channel with the cause.
 */
package channel.flow

import coroutines.CoroutineExceptions
import kotlin.coroutines.CoroutineContext

class ProducerChannel<in E>(parentContext: CoroutineContext, channel: EventChannel<E>, active: Boolean, queued: Boolean): ItemRowUpdate<Unit>(parentContext, channel, active, queued), ProducerScope<E> {
    override fun asChannel(): ProducerChannel<E> = this
    override fun onCancelled(cause: Throwable, handled: Boolean) {
        // The cause goes to the global handler only when closeOrCancel returns false and the
        // cancellation was not already handled.
        if (!channel.closeOrCancel(cause, false) && !handled)
            CoroutineExceptions.handle(cause, context)
    }

    override fun onCompleted(value: Unit) {
        channel.close(null)
    }
}
